// Stands in, for compiling only, for the Compose text-field selection state that UpdateDownloader's case 1 (a copy of
// Compose foundation's text-field pointer input, which the program never runs) takes; the real Compose code
// runs its own.
package unnamed;

public class UpdateSink {
    // CommonHelpers' selection-handle copy reads it as foundation's TextFieldSelectionManager: the field's value (its
    // packed selection), the layout state, and a handle's position (packed offset).
    public FieldValue current = new FieldValue(0L);
    public LayoutState layoutState;

    public FieldValue value() {
        return current;
    }

    public long handlePosition(boolean isStartHandle) {
        return 0L;
    }

    // StartupSettingsSaveCoroutine case 1 (compile-only): the value, its listener, the handle state, the clipboard.
    public ValueListener valueListener;
    public Object clipboard;

    public FieldValue currentValue() {
        return current;
    }

    public void setHandleState(HandleState state) {
    }

    public static FieldValue withSelection(AnnotatedText text, long selection) {
        throw new UnsupportedOperationException();
    }
}
