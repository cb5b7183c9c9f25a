package unnamed;

/** Stands in for Compose runtime's ProvidableCompositionLocal base of the copied locals; that copy is not used. */
public abstract class ProvidableCompositionLocalBase {
    public final ByteHolder holder;

    public ProvidableCompositionLocalBase(ByteHolder holder) {
        this.holder = holder;
    }

    public abstract NodeState getStateHolder();
}
