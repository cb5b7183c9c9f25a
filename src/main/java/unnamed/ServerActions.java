package unnamed;

/** The server list's callbacks: ControlActionLambda kind 18 picks the fastest server by the latency probe. */
public class ServerActions {
    public final VpnViewModel viewModel;

    public ServerActions(VpnViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /** Selects the node with this qualified key and refreshes what the screens show. */
    public void select(String key) {
        viewModel.store.selectNode(key);
        viewModel.refreshSubscriptions();
    }
}
