// Stands in for Compose runtime's Composer.Empty under the name LazyListContent (a library copy the program never runs) uses.
package unnamed;

public final class RememberSlot {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private RememberSlot() {
    }
}
