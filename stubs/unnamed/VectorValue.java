// Compile-only: stands in for Compose animation-core's AnimationVector as SpringAnimationSpec, a library copy the program never runs, names it.
package unnamed;

public abstract class VectorValue {
}
