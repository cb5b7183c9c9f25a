// Compile-only: a library-internal role of ControlActionLambda kind 4 that the program never runs (Compose's FocusStateImpl); it declares what that body reads.
package unnamed;

public enum FocusState {
    Active, ActiveParent, Captured, Inactive;

    // FocusStateImpl's hasFocus and isFocused (FocusLookupAction, another library copy the program never runs).
    public boolean hasFocus() {
        return this != Inactive;
    }

    public boolean isFocused() {
        return this == Active || this == Captured;
    }
}
