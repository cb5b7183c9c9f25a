package unnamed;

/** The logs screen's callbacks: ControlActionLambda kinds 10 (share the core log), 11 (copy), 12 (clear). */
public class LogsActions {
    public final VpnViewModel viewModel;

    public LogsActions(VpnViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
