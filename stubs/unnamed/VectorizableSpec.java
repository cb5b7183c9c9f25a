package unnamed;

// Compile-only: stands in for Compose animation-core's AnimationSpec, as SpringAnimationSpec (a library copy no job reaches)
// implements it.
public interface VectorizableSpec {
    VectorizedSpec vectorize(VectorConverter converter);
}
