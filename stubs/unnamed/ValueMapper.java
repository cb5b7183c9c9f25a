// Stands in for a library mapping interface that CatalogStore implements (a role the program never runs).
package unnamed;

public interface ValueMapper {
    Object map(Object value);

    Object mapIn(MappingScope scope, Object value);
}
