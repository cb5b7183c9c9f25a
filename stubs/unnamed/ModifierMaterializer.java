package unnamed;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Stands in for Compose UI's materializeModifier under the name the bottom-sheet copy uses. */
public final class ModifierMaterializer {
    public static UiModifier materialize(UiComposer composer, Modifier modifier) {
        return UiModifier.of(ComposedModifierKt.materializeModifier(composer.composer, modifier));
    }
}
