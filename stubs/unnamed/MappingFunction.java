// Compile-only: a library-internal role of ActionLambda kind 8 that the program never runs (a mapping function wrapper); it declares what that body reads.
package unnamed;

public abstract class MappingFunction {
    public ValueMapper delegate;
}
