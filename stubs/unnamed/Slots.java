// Stands in for Compose runtime's Composer.Empty (the marker of an empty remembered slot).
package unnamed;

public final class Slots {
    public static final Object EMPTY = androidx.compose.runtime.Composer.Companion.getEmpty();

    private Slots() {
    }
}
