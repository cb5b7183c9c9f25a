// The Kotlin empty list (kotlin.collections.EmptyList) under the name the link parser reads.
package unnamed;

import java.util.List;

public final class EmptyListValue {
    public static final List INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyListValue() {
    }
}
