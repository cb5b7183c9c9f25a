// Compile-only: a library-internal role of ControlActionLambda kind 4 that the program never runs (Compose's FocusInvalidationManager); it declares what that body reads.
package unnamed;

public abstract class FocusInvalidator {
    public NodeSet targetNodes;
    public NodeSet eventNodes;
    public FocusOwner owner;
    public boolean scheduled;
}
