// Stands in for kotlin.collections.SetsKt under the name the code uses.
package unnamed;

import java.util.Set;

public final class SetUtils {
    private SetUtils() {
    }

    public static <T> Set<T> setOf(T[] items) {
        return kotlin.collections.SetsKt.setOf(items);
    }
}
