// Compile-only: a library-internal role of ControlActionLambda kind 4 that no job reaches (Compose's FocusStateImpl); it declares what that body reads.
package unnamed;

public enum FocusState {
    Active, ActiveParent, Captured, Inactive
}
