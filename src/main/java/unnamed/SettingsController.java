package unnamed;

/**
 * The settings screen's callbacks (ScreenLambda's controller; ActionLambda calls it SettingsCallbacks and
 * ControlActionLambda DeviceActions): the toggles are ActionLambda kinds 18-23, the device card ControlActionLambda
 * kinds 21 (reset the device id) and 22 (open the system VPN settings), the update check ControlActionLambda kind 0.
 */
public class SettingsController {
    public final VpnViewModel viewModel;

    public SettingsController(VpnViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
