// Stands in for the scope a library mapping runs in (a role of CatalogStore the program never runs).
package unnamed;

public interface MappingScope {
}
