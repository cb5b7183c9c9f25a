// Stands in for material3's Text under the name CommonHelpers uses: the compiled 16-argument form (text, modifier,
// color, fontSize, letterSpacing, fontWeight, lineHeight, overflow, softWrap, maxLines, minLines, style, composer,
// changed, changed1, defaults); this stand-in passes on text, modifier, color and style.
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class TextViews {
    private TextViews() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object fontWeight,
                            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style,
                            UiComposer composer, int changed, int changed1, int defaults) {
        ComposeBridges.text(text, modifier, color, style, composer.composer, 0);
    }
}
