// Compile-only: the receiver ForwardingAction, a library copy of unknown origin that no job reaches, hands its
// captured values to.
package unnamed;

public interface ActionTarget {
    void perform(Func0 callback, ActionSource source, String label, ActionOptions options);
}
