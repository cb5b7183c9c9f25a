// Compile-only: a library-internal role of ControlActionLambda kind 4 that the program never runs (Compose's FocusOwnerImpl); it declares what that body reads.
package unnamed;

public abstract class FocusOwner {
    public FocusNode rootNode;

    public abstract FocusNode activeTarget();

    public abstract void resetFocus();

    // FocusLookupAction (another library copy the program never runs) reads the active target under this name.
    public FocusNode getActiveFocusTarget() {
        return activeTarget();
    }
}
