// Compile-only: stands in for foundation's clickable base node that SelectableNode (ToggleSettingNode, a library copy
// the program never runs) extends: its constructor and the semantics hook that file overrides.
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import kotlin.jvm.functions.Function0;

public abstract class SettingBase {
    public SettingBase(Vector interactionSource, IndicationNodeFactory indication, boolean enabled, boolean selected,
            String label, SettingStyle role, Function0 onClick) {
    }

    public void applySemantics(SemanticsReceiver receiver) {
    }
}
