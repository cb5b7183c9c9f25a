/*
 * Zero-argument callback that passes its stored callback, source, label and options to
 * target.perform and returns Unit, so the call can be handed around and run later.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ForwardingAction implements Function0 {
    public final ActionTarget target;
    public final Function0 callback;
    public final ActionSource source;
    public final String label;
    public final ActionOptions options;

    public ForwardingAction(ActionTarget target, Function0 callback, ActionSource source, String label,
            ActionOptions options) {
        this.target = target;
        this.callback = callback;
        this.source = source;
        this.label = label;
        this.options = options;
    }

    @Override
    public final Object invoke() {
        String label = this.label;
        ActionOptions options = this.options;
        target.perform(callback, source, label, options);
        return Unit.INSTANCE;
    }
}
