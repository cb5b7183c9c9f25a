// Compile-only: stands in for foundation's traverse key of the text context-menu provider nodes.
package unnamed;

public final class MenuTraverseKey {
    public static final MenuTraverseKey INSTANCE = new MenuTraverseKey();

    private MenuTraverseKey() {
    }
}
