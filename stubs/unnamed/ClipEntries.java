// Compile-only: part of the Compose text-field copy that StartupSettingsSaveCoroutine case 1 (a library copy the program never runs) names: Compose's ClipEntry factory.
package unnamed;

public final class ClipEntries {
    public static Object of(StyledText text) {
        throw new UnsupportedOperationException();
    }
}
