// Compile-only: a library-internal role of ControlActionLambda kind 4 that the program never runs (Compose's FocusEventModifierNode); it declares what that body reads.
package unnamed;

public interface FocusEventNode {
    void onFocusEvent(FocusState state);
}
