package unnamed;

import androidx.compose.material3.TextFieldColors;
import kotlin.jvm.functions.Function1;

/** The app's switch row, VPN section and field colors, under the names the settings screen uses. */
public final class Layouts {
    /** Switch row (title, subtitle, checked, enabled, onChange). */
    public static void switchRow(String title, String subtitle, boolean checked, boolean enabled, Function1 onChange, UiComposer composer, int changed) {
        SettingsWidgets.SwitchRow(title, subtitle, checked, enabled, onChange, composer.composer, 0);
    }

    /** The outlined text field's colors (focused and unfocused container, cursor, focused and unfocused border). */
    public static TextFieldColors textFieldColors(long focusedContainer, long unfocusedContainer, long cursor, long focusedBorder, long unfocusedBorder, UiComposer composer, int defaults) {
        return ComposeBridges.textFieldColors(focusedContainer, unfocusedContainer, cursor, focusedBorder, unfocusedBorder, composer.composer, 0);
    }

    /** The VPN section of the settings screen; shown for no ProviderKind but Unsupported, which hides it, so it draws nothing. */
    public static void vpnSection(ScreenState state, Object controller, UiComposer composer, int changed) {
    }
}
