package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Compose UI's modifier materialization and the app's card divider, under the names the About screen uses. */
public final class ComposedModifier {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static void divider(Modifier modifier, Composer composer, int changed) {
        SettingsWidgets.CardDivider(modifier, composer, 0);
    }
}
