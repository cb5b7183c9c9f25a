package unnamed;

import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/** foundation's ColumnScope.weight(weight, fill) modifier as a Combinable (the dialog copy's). */
public final class WeightElement extends ModifierHandle {
    public WeightElement(float weight, boolean fill) {
        super(ColumnScopeInstance.INSTANCE.weight(Modifier.Companion, weight, fill));
    }
}
