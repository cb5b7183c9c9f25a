// Compile-only: Compose UI's DelegatableNode requireOwner / requireLayoutCoordinates in FocusLookupAction, a library
// copy the program never runs (its node is a stand-in).
package unnamed;

public final class NodeUtils {
    private NodeUtils() {
    }

    public static Object requireOwner(Object node) {
        throw new UnsupportedOperationException();
    }

    public static Object requireCoordinates(Object node) {
        throw new UnsupportedOperationException();
    }
}
