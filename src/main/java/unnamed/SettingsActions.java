package unnamed;

/**
 * The routing screen's callbacks (RoutingSettingsContent; ActionLambda calls it ProfileCallbacks): the rule fields
 * are ActionLambda kinds 11-17, "reset to the subscription's rules" ControlActionLambda kinds 15/16, the geo-file
 * update kind 17.
 */
public class SettingsActions {
    public final VpnViewModel viewModel;

    public SettingsActions(VpnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Back to the subscription's routing: the user's policy for the active subscription is dropped. */
    public void dismiss() {
        viewModel.store.setActiveRoutingPolicy(null);
        viewModel.updateRoutingStatus();
    }
}
