// Compile-only: stands in for a TwoWayConverter's conversion function (convertToVector / convertFromVector) as
// DecayAnimation, a library copy no job reaches, calls it.
package unnamed;

public abstract class VectorConverter {
    public abstract Object convert(Object value);

    /** Compile-only: the TwoWayConverter's convertToVector as SpringAnimationSpec (a library copy no job reaches) reads it. */
    public kotlin.jvm.functions.Function1 toVector;
}
