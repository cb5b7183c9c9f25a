// Stands in for the traversal key of the Compose text toolbar host (a role of CatalogStore the program never runs).
package unnamed;

public final class ToolbarKeys {
    public static final Object HOST_KEY = new Object();

    private ToolbarKeys() {
    }
}
