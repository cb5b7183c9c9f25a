// Compile-only: stands in for a TwoWayConverter's conversion function (convertToVector / convertFromVector) as
// DecayAnimation, a library copy the program never runs, calls it.
package unnamed;

public abstract class VectorConverter {
    public abstract Object convert(Object value);

    /** Compile-only: the TwoWayConverter's convertToVector as SpringAnimationSpec (a library copy the program never runs) reads it. */
    public kotlin.jvm.functions.Function1 toVector;
}
