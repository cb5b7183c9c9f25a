package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Compose UI's modifier materialization (H) and the app's card divider (h), under the routing screen's obfuscated names. */
public final class su {
    public static o91 H(UiComposer composer, Modifier modifier) {
        return o91.of(ComposedModifierKt.materializeModifier(composer.composer, modifier));
    }

    public static void h(Modifier modifier, UiComposer composer, int changed) {
        SettingsWidgets.CardDivider(modifier, composer.composer, 0);
    }
}
