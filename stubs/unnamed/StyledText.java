// Compile-only: part of the Compose text-field copy that StartupSettingsSaveCoroutine case 1 (a library copy the program never runs) names: Compose's AnnotatedString.
package unnamed;

public abstract class StyledText {
}
