// Compile-only: a library-internal role of ControlActionLambda kind 5 that the program never runs (a focus modifier holder); it declares what that body reads.
package unnamed;

public abstract class FocusElement {
    public Object node;
}
