// Compile-only: Compose's focus ordering helper as SortComparator kind 0 calls it (whether a node has a focus
// modifier); the program never runs it.
package unnamed;

public final class SerializeUtils {
    private SerializeUtils() {
    }

    public static boolean hasFocusModifier(FocusNode node) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
