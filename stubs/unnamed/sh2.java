package unnamed;

import androidx.compose.ui.Modifier;

/** Stands in for material3's Text(text, modifier, color, ..., style) under its obfuscated name, called with 12 of its arguments. */
public final class sh2 {
    public static void b(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object fontWeight, long lineHeight,
                         int overflow, boolean softWrap, int maxLines, int minLines, mi2 style, UiComposer composer, int changed, int changed1, int defaults) {
        ComposeBridges.text(text, modifier, color, style == null ? null : style.style, composer.composer, 0);
    }
}
