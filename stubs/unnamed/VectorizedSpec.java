// Compile-only: stands in for Compose animation-core's VectorizedAnimationSpec as SpringAnimationSpec, a library copy no job reaches,
// returns it.
package unnamed;

public interface VectorizedSpec {
}
