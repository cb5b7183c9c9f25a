// Stands in for the scope a library mapping runs in (a role of CatalogStore no job reaches).
package unnamed;

public interface MappingScope {
}
