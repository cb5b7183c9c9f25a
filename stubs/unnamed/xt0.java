package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;

/** Stands in for foundation's arrangements (c_2 Top, b Start) and padding modifiers (m0 all sides, q0 start/top/end/bottom) under obfuscated names. */
public final class xt0 {
    public static final Arrangement.Vertical c_2 = Arrangement.INSTANCE.getTop();
    public static final Arrangement.Horizontal b = Arrangement.INSTANCE.getStart();

    public static o91 m0(Modifier modifier, float all) {
        return o91.of(ComposeBridges.padding(modifier, all));
    }

    /** Default bits 1, 2, 4, 8 count start, top, end, bottom (0 when defaulted). */
    public static o91 q0(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return o91.of(ComposeBridges.padding(modifier, (defaults & 1) != 0 ? 0 : start, (defaults & 2) != 0 ? 0 : top,
                (defaults & 4) != 0 ? 0 : end, (defaults & 8) != 0 ? 0 : bottom));
    }
}
