// Stands in for Kotlin's EmptySet under the name the code uses.
package unnamed;

import java.util.Set;

public final class EmptySetImpl {
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();

    private EmptySetImpl() {
    }
}
