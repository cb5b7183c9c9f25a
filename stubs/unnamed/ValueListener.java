// Compile-only: part of the Compose text-field copy that StartupSettingsSaveCoroutine case 1 (a library copy the program never runs) names: the text field's onValueChange.
package unnamed;

public interface ValueListener {
    void onChanged(Object value);
}
