// Stands in for the Compose text toolbar host (a role of CatalogStore the program never runs).
package unnamed;

public interface ToolbarHost {
}
