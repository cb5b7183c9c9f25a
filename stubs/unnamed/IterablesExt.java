// Stands in for kotlin.collections.CollectionsKt.firstOrNull under another name the code uses.
package unnamed;

public final class IterablesExt {
    private IterablesExt() {
    }

    public static <T> T firstOrNull(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }
}
