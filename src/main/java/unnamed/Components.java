package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** The app's settings rows as the screen bodies call them (SettingsWidgets). */
public final class Components {
    /** Section title (text, modifier). */
    public static void sectionTitle(String text, Modifier modifier, Composer composer, int changed) {
        SettingsWidgets.SectionTitle(text, modifier, composer, 0);
    }

    /** Link row (title, onClick, modifier, subtitle, trailing, icon); default bits 2 (modifier) and 4 (trailing) count. */
    public static void linkItem(String title, Function0 onClick, Modifier modifier, String subtitle, Object trailing, IconVector icon, Composer composer, int changed, int defaults) {
        SettingsWidgets.LinkItem(title, onClick, (defaults & 4) != 0 ? null : modifier, subtitle, icon, composer, 0);
    }

    /** Licence row (name, text). */
    public static void licenseRow(String name, String text, Composer composer, int changed) {
        SettingsWidgets.LicenseRow(name, text, composer, 0);
    }

    public static void sectionTitle(String text, Modifier modifier, UiComposer composer, int changed) {
        SettingsWidgets.SectionTitle(text, modifier, composer.composer, 0);
    }

    /** Text button, reordered like SettingsComponents.textButton: default bits 4 modifier, 8 icon, 16 enabled. */
    public static void actionButton(int changed, int defaults, Function0 onClick, UiComposer composer, ButtonIcon icon, Modifier modifier, String text, boolean enabled) {
        SettingsComponents.textButton(changed, defaults, onClick, composer.composer, icon, modifier, text, enabled);
    }

    public static void button(int changed, int defaults, Function0 onClick, UiComposer composer, ButtonIcon icon, Modifier modifier, String text, boolean enabled) {
        SettingsComponents.textButton(changed, defaults, onClick, composer.composer, icon, modifier, text, enabled);
    }

    /** Rules text field (label, placeholder, value, onChange). */
    public static void textField(String label, String placeholder, String value, Function1 onChange, UiComposer composer, int changed) {
        SettingsWidgets.RulesTextField(label, placeholder, value, onChange, composer.composer, 0);
    }
}
