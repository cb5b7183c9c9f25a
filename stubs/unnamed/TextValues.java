// Compile-only: part of the Compose text-field copy that StartupSettingsSaveCoroutine case 1 (a library copy no job reaches) names: Compose's TextFieldValue.getSelectedText.
package unnamed;

public final class TextValues {
    public static StyledText selectedText(FieldValue value) {
        throw new UnsupportedOperationException();
    }
}
