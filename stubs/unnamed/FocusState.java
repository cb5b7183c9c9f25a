// Compile-only: a library-internal role of ControlActionLambda kind 4 that no job reaches (Compose's FocusStateImpl); it declares what that body reads.
package unnamed;

public enum FocusState {
    Active, ActiveParent, Captured, Inactive;

    // FocusStateImpl's hasFocus and isFocused (FocusLookupAction, another library copy no job reaches).
    public boolean hasFocus() {
        return this != Inactive;
    }

    public boolean isFocused() {
        return this == Active || this == Captured;
    }
}
