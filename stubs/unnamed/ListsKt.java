// Stands in for kotlin.collections.CollectionsKt: joinToString (the trailing mask defaults prefix, postfix, limit,
// truncated and transform), toSet, toByteArray.
package unnamed;

import java.util.Set;

public final class ListsKt {
    private ListsKt() {
    }

    public static <T> Set<T> toSet(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    /** CollectionsKt.toMutableSet. */
    public static java.util.Set toMutableSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toMutableSet(items);
    }

    public static <T> boolean contains(Iterable<? extends T> items, T element) {
        return kotlin.collections.CollectionsKt.contains(items, element);
    }

    public static <T> java.util.List<T> compact(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.filterNotNull(items);
    }

    /** CollectionsKt.joinToString with the compiled default mask (2 prefix, 4 postfix, 8 limit, 16 truncated). */
    public static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      kotlin.jvm.functions.Function1 transform, int mask) {
        // Unlike the compiled joinToString$default, this stub never checks mask bits 1 (separator)
        // or 32 (transform), so the given separator and transform are always used. It also always
        // passes limit -1 and truncated "...".
        return kotlin.collections.CollectionsKt.joinToString(items, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", transform);
    }

    /** CollectionsKt.toByteArray. */
    @SuppressWarnings("unchecked")
    public static byte[] toByteArray(java.util.Collection items) {
        return kotlin.collections.CollectionsKt.toByteArray((java.util.Collection<Byte>) items);
    }
}
