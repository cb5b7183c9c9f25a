package unnamed;

import androidx.compose.ui.Modifier;

/** The app's status chip (text, color, modifier = null). */
public final class StatusChip {
    public static void statusChip(String text, long color, Modifier modifier, UiComposer composer, int changed) {
        SettingsWidgets.StatusChip(text, color, modifier, composer.composer, 0);
    }
}
