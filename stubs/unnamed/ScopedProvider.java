// Compile-only: a value provider per component scope, as LazyValueProvider implements it (a library copy no job
// reaches).
package unnamed;

public interface ScopedProvider {
    Object provide(ComponentScope scope);
}
