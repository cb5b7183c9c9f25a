package unnamed;

/**
 * The view model as the per-app screen's actions hold it: SuspendTaskContinuation tag 2 loads the app list through
 * {@link #viewModel} when the rules need it; ControlActionLambda kind 2 reloads the app list through it.
 */
public final class ControllerHolder {
    public final VpnViewModel viewModel;

    public ControllerHolder(VpnViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
