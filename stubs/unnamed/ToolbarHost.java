// Stands in for the Compose text toolbar host (a role of CatalogStore no job reaches).
package unnamed;

public interface ToolbarHost {
}
