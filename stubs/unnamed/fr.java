// Stands in for kotlin.collections.CollectionsKt under its obfuscated name: W = addAll(collection, elements).
package unnamed;

import java.util.Collection;

public final class fr {
    private fr() {
    }

    public static <T> boolean W(Collection<? super T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
