package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Compose UI's modifier materialization and the app's card divider, under the names the settings screen uses. */
public final class ComposeHelpers {
    public static Combinable materializeModifier(UiComposer composer, Combinable modifier) {
        return ModifierHandle.of(ComposedModifierKt.materializeModifier(composer.composer, modifier));
    }

    public static void separator(Modifier modifier, UiComposer composer, int changed) {
        SettingsWidgets.CardDivider(modifier, composer.composer, 0);
    }
}
