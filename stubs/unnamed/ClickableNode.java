// Compile-only: a library-internal role of ActionLambda kind 0 that no job reaches (Compose foundation's clickable node); it declares what that body reads.
package unnamed;

public abstract class ClickableNode {
    public PackedMap pressInteractions;
    public Object interactionSource;
    public PressEvent currentPress;

    public abstract void enableInteractions();

    public abstract void disableInteractions();

    public abstract kotlinx.coroutines.CoroutineScope getCoroutineScope();
}
