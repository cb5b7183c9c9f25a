// Compile-only: a library-internal role of ControlActionLambda kind 4 that no job reaches (Compose's FocusEventModifierNode); it declares what that body reads.
package unnamed;

public interface FocusEventNode {
    void onFocusEvent(FocusState state);
}
