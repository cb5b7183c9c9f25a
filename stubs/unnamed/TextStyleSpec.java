package unnamed;

import androidx.compose.ui.text.TextStyle;

/** Stands in for Compose UI's TextStyle under the name the settings screen declares. */
public final class TextStyleSpec {
    public final TextStyle style;

    public TextStyleSpec(TextStyle style) {
        this.style = style;
    }
}
