// Compile-only: a library-internal role of ActionLambda kind 0 that the program never runs (the clickable node's press-cancel coroutine); it declares what that body reads.
package unnamed;

public final class PressCancelTask implements kotlin.jvm.functions.Function2 {
    public PressCancelTask(ClickableNode node, PressEvent press, kotlin.coroutines.Continuation completion, byte kind) {
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        throw new UnsupportedOperationException();
    }
}
