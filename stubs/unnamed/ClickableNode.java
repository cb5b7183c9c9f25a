// Compile-only: a library-internal role of ActionLambda kind 0 that the program never runs (Compose foundation's clickable node); it declares what that body reads.
package unnamed;

public abstract class ClickableNode {
    public PackedMap pressInteractions;
    public Object interactionSource;
    public PressEvent currentPress;

    public abstract void enableInteractions();

    public abstract void disableInteractions();

    public abstract kotlinx.coroutines.CoroutineScope getCoroutineScope();

    // What ClickableIndicationAction (another library copy the program never runs) reads.
    public androidx.compose.foundation.IndicationNodeFactory indicationNode;
    public androidx.compose.foundation.interaction.Interaction pressInteraction;
    public boolean attached;

    public void releasePress(androidx.compose.foundation.interaction.Interaction interaction) {
    }

    public void resetPressState() {
    }

    public void updateHoverState() {
    }
}
