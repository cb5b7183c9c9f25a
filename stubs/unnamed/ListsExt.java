// Stands in for kotlin.collections.CollectionsKt.listOf(element) under another name the code uses.
package unnamed;

import java.util.List;

public final class ListsExt {
    private ListsExt() {
    }

    public static <T> List<T> listOf(T item) {
        return kotlin.collections.CollectionsKt.listOf(item);
    }
}
