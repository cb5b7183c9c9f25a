// Stands in for kotlin.collections.SetsKt under another name the code uses.
package unnamed;

import java.util.Set;

public final class SetsExt {
    private SetsExt() {
    }

    public static <T> Set<T> setOf(T[] items) {
        return kotlin.collections.SetsKt.setOf(items);
    }
}
