// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (Compose foundation's TextFieldKeyInput); it declares what that body reads.
package unnamed;

public abstract class TextKeyHandler {
    public ColumnTracker columnTracker;
    public boolean editable;
    public DeadKeyCombiner deadKeys;
    public TextValue value;
    public Object offsetMapping;
    public FieldState fieldState;
    public ActionConfig onValueChange;
    public InputState inputState;

    public abstract void apply(java.util.List commands);

    public abstract static class FieldState {
        public abstract Object layoutResult();
    }

    public abstract static class InputState {
        public boolean changed;
    }
}
