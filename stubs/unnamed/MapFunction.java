// Stands in for a library mapping function (a role of CatalogStore the program never runs).
package unnamed;

public interface MapFunction {
    Object apply(Object value);
}
