package unnamed;

// Compile-only: stands in for Compose animation-core's AnimationSpec, as SpringAnimationSpec (a library copy the program never runs)
// implements it.
public interface VectorizableSpec {
    VectorizedSpec vectorize(VectorConverter converter);
}
