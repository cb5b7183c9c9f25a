// Compile-only: a library-internal role of ActionLambda kind 26 that the program never runs (the tap node's release callback); it declares what that body reads.
package unnamed;

public final class GestureRelease {
    public GestureRelease(TapGestureNode node, long position) {
    }
}
