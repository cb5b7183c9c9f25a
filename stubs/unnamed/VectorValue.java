// Compile-only: stands in for Compose animation-core's AnimationVector as SpringAnimationSpec, a library copy no job reaches, names it.
package unnamed;

public abstract class VectorValue {
}
