// Stands in for Compose UI's TextFieldValue as CommonHelpers' selection copy reads it: the selection as a packed
// TextRange (start in the high 32 bits, end in the low).
package unnamed;

public final class FieldValue {
    public final long selection;

    public FieldValue(long selection) {
        this.selection = selection;
    }

    // StartupSettingsSaveCoroutine case 1 (compile-only) also reads the text.
    public AnnotatedText text;
}
