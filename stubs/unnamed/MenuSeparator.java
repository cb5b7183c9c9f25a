// Compile-only: stands in for foundation's TextContextMenuSeparator (see MenuItem).
package unnamed;

public final class MenuSeparator extends MenuItem {
    public static final MenuSeparator INSTANCE = new MenuSeparator();

    private MenuSeparator() {
    }
}
