/*
 * A no-argument callback bound to a ClickableNode, with behaviour chosen by classId. Kind 0 reads
 * the current LocalIndication value and requires it to be an IndicationNodeFactory. It stores that
 * factory on the node, and when a different factory replaces an earlier one it releases any
 * ongoing press and resets the node's press state. Every other kind refreshes the node's hover
 * state and returns true.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.Interaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickableIndicationAction implements Function0 {
    public final byte classId;
    public final ClickableNode clickableNode;

    public ClickableIndicationAction(ClickableNode clickableNode, byte classId) {
        this.classId = classId;
        this.clickableNode = clickableNode;
    }

    @Override
    public final Object invoke() {
        byte classId = this.classId;
        ClickableNode clickableNode = this.clickableNode;
        switch (classId) {
            case 0:
                Object indication = SharedUtils.currentValueOf(clickableNode, LocalIndication.CURRENT);
                if (!(indication instanceof IndicationNodeFactory)) {
                    // An indication that is not a factory, or none, from LocalIndication fails here.
                    Assertions.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + indication);
                }
                IndicationNodeFactory indicationNodeFactory = (IndicationNodeFactory) indication;
                // The old factory is captured before it is overwritten, so the check below can
                // tell whether it changed.
                IndicationNodeFactory previousFactory = clickableNode.indicationNode;
                clickableNode.indicationNode = indicationNodeFactory;
                // Nothing is reset on the first assignment, where the previous factory is null, or
                // when an equal factory is supplied again.
                if (previousFactory != null && !Intrinsics.areEqual(indicationNodeFactory, previousFactory)) {
                    Interaction interaction = clickableNode.pressInteraction;
                    // The reset runs when a press is in progress, or when the node is not attached
                    // even if no press is recorded.
                    if (interaction != null || !clickableNode.attached) {
                        if (interaction != null) {
                            clickableNode.releasePress(interaction);
                        }
                        clickableNode.pressInteraction = null;
                        clickableNode.resetPressState();
                    }
                }
                return Unit.INSTANCE;
            default:
                clickableNode.updateHoverState();
                return Boolean.TRUE;
        }
    }
}
