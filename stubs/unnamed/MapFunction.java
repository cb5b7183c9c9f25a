// Stands in for a library mapping function (a role of CatalogStore no job reaches).
package unnamed;

public interface MapFunction {
    Object apply(Object value);
}
