package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Modifier;

/** Stands in for foundation's Modifier.padding(all) and Arrangement.Top. */
public final class LayoutModifiers {
    public static final Arrangement.Vertical arrangementTop = Arrangement.INSTANCE.getTop();

    public static Modifier padding(Modifier modifier, float all) {
        return ComposeBridges.padding(modifier, all);
    }
}
