package unnamed;

/** Stands in for Compose runtime's lazy value holder of a copied CompositionLocal. */
public final class ViewStateHolder implements NodeState {
    public final ActionConfig config;

    public ViewStateHolder(ActionConfig config) {
        this.config = config;
    }
}
