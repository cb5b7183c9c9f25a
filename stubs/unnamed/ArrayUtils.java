// Stands in for kotlin.collections.ArraysKt / SetsKt under the names the code uses.
package unnamed;

import java.util.Set;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> Set<T> toSet(T[] items) {
        return kotlin.collections.ArraysKt.toSet(items);
    }

    public static <T> java.util.Set<T> setOf(T[] items) {
        return kotlin.collections.SetsKt.setOf(items);
    }

    public static <T> java.util.List<T> toList(T[] items) {
        return kotlin.collections.ArraysKt.toList(items);
    }
}
