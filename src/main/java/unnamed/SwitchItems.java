package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The app's choice row under the name the routing screen uses. */
public final class SwitchItems {
    /** Choice row (title, selected, onClick, modifier = null, description = null); default bits 8 and 16. */
    public static void switchRow(String title, boolean selected, Function0 onClick, Modifier modifier, String description, UiComposer composer, int changed, int defaults) {
        SettingsWidgets.ChoiceRow(title, selected, onClick, (defaults & 8) != 0 ? null : modifier, (defaults & 16) != 0 ? null : description, composer.composer, 0);
    }
}
