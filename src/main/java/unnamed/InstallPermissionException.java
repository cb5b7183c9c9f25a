package unnamed;

/**
 * Thrown by {@link UpdateChecker#install} while the app may not request package installs: the user has
 * to allow installs from this source first.
 */
public final class InstallPermissionException extends Exception {
    public InstallPermissionException() {
        super("Разрешите установку приложений из этого источника");
    }
}
