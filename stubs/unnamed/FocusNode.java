// Compile-only: a library-internal role of ControlActionLambda kinds 4/5 that the program never runs (Compose's FocusTargetNode); it declares what that body reads.
package unnamed;

public abstract class FocusNode {
    public boolean attached;
    public NodeBase node;

    public abstract void invalidateFocus();

    public abstract FocusState focusState();

    public static Object activeNodeOf(Object node) {
        throw new UnsupportedOperationException();
    }

    // What FocusLookupAction (another library copy the program never runs) calls: FocusTargetNode's focusState and focusRect.
    public FocusState getFocusState() {
        return focusState();
    }

    public Bounds focusRect(Object coordinates) {
        throw new UnsupportedOperationException();
    }
}
