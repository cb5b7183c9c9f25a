package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;

/** The app's choice row (title, selected, onClick, modifier = null, description = null) as ItemRenderer replays it. */
public final class ItemRendererKt {
    /** Default bits 8 (modifier) and 16 (description) count the original positions. */
    public static void RenderItem(String title, boolean selected, Function0 onClick, Combinable modifier, String description, Composer composer, int changed, int defaults) {
        SettingsWidgets.ChoiceRow(title, selected, onClick, (defaults & 8) != 0 ? null : modifier, (defaults & 16) != 0 ? null : description, composer, 0);
    }
}
