// Compile-only: stands in for Compose animation-core's VectorizedAnimationSpec as SpringAnimationSpec, a library copy the program never runs,
// returns it.
package unnamed;

public interface VectorizedSpec {
}
