// Compile-only: stands in for Compose animation-core's VectorizedSpringSpec (damping ratio, stiffness, visibility
// threshold) as SpringAnimationSpec, a library copy the program never runs, builds it.
package unnamed;

public final class VectorizedSpring implements VectorizedSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final VectorValue visibilityThreshold;

    public VectorizedSpring(float dampingRatio, float stiffness, VectorValue visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
