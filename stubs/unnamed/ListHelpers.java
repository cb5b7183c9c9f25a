// Stands in for kotlin.collections.CollectionsKt under another name the code uses: first = firstOrNull, plus.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListHelpers {
    private ListHelpers() {
    }

    public static <T> T first(List<? extends T> items) {
        return kotlin.collections.CollectionsKt.firstOrNull(items);
    }

    public static <T> ArrayList<T> plus(List<? extends T> items, T item) {
        ArrayList<T> result = new ArrayList<>(items);
        result.add(item);
        return result;
    }
}
