// Compile-only: a library-internal role of ActionLambda kind 26 that the program never runs (a Compose tap-gesture node); it declares what that body reads.
package unnamed;

public abstract class TapGestureNode {
    public abstract kotlinx.coroutines.CoroutineScope getCoroutineScope();
}
