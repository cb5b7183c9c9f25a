package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The app's choice row under the name the settings screen uses. */
public final class Buttons {
    /** Choice row (title, selected, onClick, modifier = null, description = null); default bits 8 and 16. */
    public static void choiceRow(String title, boolean selected, Function0 onClick, Modifier modifier, String description, UiComposer composer, int changed, int defaults) {
        SettingsWidgets.ChoiceRow(title, selected, onClick, (defaults & 8) != 0 ? null : modifier, (defaults & 16) != 0 ? null : description, composer.composer, 0);
    }

    /** ScreenLambda kind 1's library copy (a context-menu item), which the program never runs: it only has to compile. */
    public static final Buttons defaults = new Buttons();

    public void render(String label, Boolean enabled, androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 colors, Function0 onClick, UiComposer composer, int changed) {
    }

    /** ScreenLambda's default kind (a library copy the program never runs): it only has to compile. */
    public static Combinable withAction(Combinable modifier, ActionConfig action) {
        return modifier;
    }
}
