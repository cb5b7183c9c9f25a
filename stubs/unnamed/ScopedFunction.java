// Stands in for a library mapping function with a scope (a role of CatalogStore the program never runs).
package unnamed;

public interface ScopedFunction {
    Object apply(MappingScope scope, Object value);
}
