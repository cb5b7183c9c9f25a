package unnamed;

/** The update card's callbacks: ControlActionLambda kinds 25 (download), 26 (cancel), 27 (unknown sources), default (dismiss). */
public class UpdateActions {
    public final VpnViewModel viewModel;

    public UpdateActions(VpnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void startDownload() {
        viewModel.downloadUpdate();
    }

    public void dismiss() {
        viewModel.updateState.setValue(null);
    }
}
