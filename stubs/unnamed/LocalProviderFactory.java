package unnamed;

/** Stands in for the factory lambda of Compose UI's LocalResources copy (StateHolderNode); that copy is not used. */
public final class LocalProviderFactory implements ActionConfig {
    public final byte kind;

    public LocalProviderFactory(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
