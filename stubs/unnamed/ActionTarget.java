// Compile-only: the receiver ForwardingAction, a library copy of unknown origin that the program never runs, hands its
// captured values to.
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ActionTarget {
    void perform(Function0 callback, ActionSource source, String label, ActionOptions options);
}
