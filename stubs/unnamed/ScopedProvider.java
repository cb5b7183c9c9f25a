// Compile-only: a value provider per component scope, as LazyValueProvider implements it (a library copy the program never
// runs).
package unnamed;

public interface ScopedProvider {
    Object provide(ComponentScope scope);
}
