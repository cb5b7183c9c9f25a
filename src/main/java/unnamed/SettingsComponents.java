package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

/** The app's settings rows under the names the settings screen uses (SettingsWidgets). */
public final class SettingsComponents {
    /**
     * Text button with the original (text, onClick, modifier, icon = null, enabled = true) reordered; the default
     * bits count the original positions (4 modifier, 8 icon, 16 enabled).
     */
    public static void textButton(int changed, int defaults, Function0 onClick, Composer composer, Object icon, Modifier modifier, String text, boolean enabled) {
        SettingsWidgets.TextButtonItem(text, onClick, (defaults & 4) != 0 ? null : modifier, (defaults & 8) != 0 ? null : (IconVector) icon,
                (defaults & 16) != 0 || enabled, composer, 0);
    }

    public static void textButton(int changed, int defaults, Function0 onClick, UiComposer composer, Object icon, Modifier modifier, String text, boolean enabled) {
        textButton(changed, defaults, onClick, composer.composer, icon, modifier, text, enabled);
    }

    /** Section title (text, modifier). */
    public static void sectionHeader(String text, Modifier modifier, UiComposer composer, int changed) {
        SettingsWidgets.SectionTitle(text, modifier, composer.composer, 0);
    }
}
