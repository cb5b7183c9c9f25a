package unnamed;

/** Stands in for Compose runtime's ProvidableCompositionLocal base of the copied locals; that copy is not used. */
public abstract class ModifierNode2 {
    public final ByteHolder holder;

    public ModifierNode2(ByteHolder holder) {
        this.holder = holder;
    }

    public abstract NodeState getStateHolder();
}
