package unnamed;

import androidx.compose.ui.Modifier;

/** The app's card modifier under the routing screen's obfuscated name (K). */
public final class s22 {
    /** Default bit 1 makes highlighted false. */
    public static o91 K(Modifier modifier, boolean highlighted, UiComposer composer, int changed, int defaults) {
        return o91.of(SettingsWidgets.CardModifier(modifier, (defaults & 1) == 0 && highlighted, composer.composer, 0));
    }
}
