/*
 * Holds one immutable snapshot of the settings screen's values: autostart, the VPN mode, theme,
 * refresh interval, DPI protection, device identity and updates. The constructor stores each
 * argument unchanged.
 */
package unnamed;

/** What the settings screen shows (ScreenLambda kind 2). */
public final class ScreenState {
    public final boolean autostartSupported;
    public final boolean autostartLocked;
    public final boolean connectOnBootAvailable;
    public final boolean connectAfterReboot;
    public final boolean launchAtLoginAvailable;
    public final boolean connectOnLaunch;
    /**
     * Text fields may be null, since the constructor does not check them.
     */
    public final String lastServerName;
    public final String autostartMessage;
    public final ProviderKind vpnMode;
    public final boolean showKillSwitch;
    public final boolean darkTheme;
    /**
     * A whole number of hours, stored without a range check, so zero or a negative value passes
     * through.
     */
    public final int refreshIntervalHours;
    public final boolean dpiProtection;
    public final String deviceId;
    public final String userAgent;
    public final boolean updatesSupported;
    /**
     * The update status text and the checking flag are separate, and nothing here clears the text
     * while a check runs.
     */
    public final String updateStatus;
    public final boolean checkingUpdates;
    public final String versionName;

    /**
     * Nineteen positional arguments in field order. The first six are booleans in a row, and so
     * are showKillSwitch and darkTheme, so a swapped argument compiles without error.
     */
    public ScreenState(boolean autostartSupported, boolean autostartLocked, boolean connectOnBootAvailable, boolean connectAfterReboot,
                       boolean launchAtLoginAvailable, boolean connectOnLaunch, String lastServerName, String autostartMessage,
                       ProviderKind vpnMode, boolean showKillSwitch, boolean darkTheme, int refreshIntervalHours, boolean dpiProtection,
                       String deviceId, String userAgent, boolean updatesSupported, String updateStatus, boolean checkingUpdates, String versionName) {
        this.autostartSupported = autostartSupported;
        this.autostartLocked = autostartLocked;
        this.connectOnBootAvailable = connectOnBootAvailable;
        this.connectAfterReboot = connectAfterReboot;
        this.launchAtLoginAvailable = launchAtLoginAvailable;
        this.connectOnLaunch = connectOnLaunch;
        this.lastServerName = lastServerName;
        this.autostartMessage = autostartMessage;
        this.vpnMode = vpnMode;
        this.showKillSwitch = showKillSwitch;
        this.darkTheme = darkTheme;
        this.refreshIntervalHours = refreshIntervalHours;
        this.dpiProtection = dpiProtection;
        this.deviceId = deviceId;
        this.userAgent = userAgent;
        this.updatesSupported = updatesSupported;
        this.updateStatus = updateStatus;
        this.checkingUpdates = checkingUpdates;
        this.versionName = versionName;
    }
}
