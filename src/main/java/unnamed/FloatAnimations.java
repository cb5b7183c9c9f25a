package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** The app's card modifier (rounded, filled), under the name the About screen uses. */
public final class FloatAnimations {
    /** Default bit 1 makes highlighted false. */
    public static Modifier decorate(Modifier modifier, boolean highlighted, Composer composer, int changed, int defaults) {
        return SettingsWidgets.CardModifier(modifier, (defaults & 1) == 0 && highlighted, composer, 0);
    }

    public static Combinable decorate(Combinable modifier, boolean highlighted, UiComposer composer, int changed, int defaults) {
        return ModifierHandle.of(decorate((Modifier) modifier, highlighted, composer.composer, changed, defaults));
    }
}
