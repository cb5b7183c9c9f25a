// Compile-only: a library-internal role of ActionLambda kind 26 that the program never runs (the tap node's gesture coroutine); it declares what that body reads.
package unnamed;

public final class GestureTask implements kotlin.jvm.functions.Function2 {
    public GestureTask(TapGestureNode node, long position, GestureHandler handler, GestureRelease release,
            kotlin.coroutines.Continuation completion) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
