// Stands in, for compiling only, for the Compose text-field selection state that UpdateDownloader's case 1 (a copy of
// Compose foundation's text-field pointer input, which no job of the program reaches) takes; the real Compose code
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
}
