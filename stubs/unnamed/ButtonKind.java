package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Stands in for material3's Switch(checked, onCheckedChange, modifier, thumbContent, enabled, colors), shrunk. */
public final class ButtonKind {
    /** Default bits count the original positions: 4 modifier, 8 thumb content, 16 enabled. */
    public static void toggle(boolean checked, Function1 onChange, Modifier modifier, boolean enabled, SwitchColors colors, UiComposer composer, int changed, int defaults) {
        ComposeBridges.switchToggle(checked, onChange, (defaults & 4) != 0 ? null : modifier, (defaults & 16) != 0 || enabled, colors, composer.composer, 0);
    }
}
