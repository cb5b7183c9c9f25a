package unnamed;

/** Stands in for foundation's RowScope.weight(weight, fill) modifier under its obfuscated name. */
public final class qz0 extends o91 {
    public qz0(float weight, boolean fill) {
        super(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, weight, fill));
    }
}
