/*
 * Zero-argument action whose kind picks what it reports from a FocusNodeHost: kind 0 returns the
 * host's currentValue, and any other kind returns focused bounds or null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class FocusLookupAction implements Function0 {
    public final byte kind;
    public final FocusNodeHost host;

    public FocusLookupAction(FocusNodeHost host, byte kind) {
        super();
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        FocusNodeHost host = this.host;
        switch(kind) {
            case 0:
                return host.currentValue;
            default:
                FocusNode node = host.focusNode;
                boolean attached = node.node.attached;
                Bounds bounds = null;
                // Null unless the node is attached and focus lies on it or below it; if it is
                // focused itself its own rect is used, otherwise the focus owner's active target's
                // rect, with this node's coordinates passed as the reference.
                if (attached) {
                    FocusState state = node.getFocusState();
                    if (state.hasFocus()) {
                        if (state.isFocused()) {
                            bounds = node.focusRect(null);
                        } else {
                            FocusNode active = ((FocusOwner) ((FocusOwnerHolder) NodeUtils.requireOwner(node)).getFocusOwner()).getActiveFocusTarget();
                            if (active != null) {
                                bounds = active.focusRect(NodeUtils.requireCoordinates(node));
                            }
                        }
                    }
                }

                return bounds;
        }
    }
}
