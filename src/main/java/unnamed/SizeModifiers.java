package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import kotlin.jvm.functions.Function0;

/** foundation's size and click modifiers, on the code's Combinable modifiers. */
public final class SizeModifiers {
    public static Combinable fillMaxWidth(Combinable modifier) {
        return ModifierHandle.of(SizeKt.fillMaxWidth(modifier, 1.0f));
    }

    /** clickable(enabled = true, onClickLabel = null, role = null, onClick); default bits 1, 2, 4 count enabled, label, role. */
    public static Combinable clickable(Combinable modifier, boolean enabled, String onClickLabel, Object role, Function0 onClick, int defaults) {
        return ModifierHandle.of(ComposeBridges.clickable(modifier, (defaults & 1) != 0 || enabled, (defaults & 2) != 0 ? null : onClickLabel, onClick));
    }

    /** foundation's Modifier.fillMaxSize(), as the bottom-sheet copy starts its chain. */
    public static final androidx.compose.ui.Modifier FULL = SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f);

    /** foundation's Modifier.heightIn(min, max) in dp, as LazyListContent (a CoreTextField copy the program never runs) calls it. */
    public static androidx.compose.ui.Modifier sizeInRange(androidx.compose.ui.Modifier modifier, float min, float max) {
        return LayoutBridges.heightIn(modifier, min, max);
    }
}
