// Compile-only: a library-internal role of ActionLambda kind 26 that the program never runs (Compose's Offset); it declares what that body reads.
package unnamed;

public abstract class Position {
    public long packedValue;
}
