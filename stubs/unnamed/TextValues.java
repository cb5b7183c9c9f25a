// Compile-only: part of the Compose text-field copy that StartupSettingsSaveCoroutine case 1 (a library copy the program never runs) names: Compose's TextFieldValue.getSelectedText.
package unnamed;

public final class TextValues {
    public static StyledText selectedText(FieldValue value) {
        throw new UnsupportedOperationException();
    }
}
