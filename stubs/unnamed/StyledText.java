// Compile-only: part of the Compose text-field copy that StartupSettingsSaveCoroutine case 1 (a library copy no job reaches) names: Compose's AnnotatedString.
package unnamed;

public abstract class StyledText {
}
