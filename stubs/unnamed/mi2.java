package unnamed;

import androidx.compose.ui.text.TextStyle;

/** Stands in for Compose UI's TextStyle under its obfuscated name. */
public final class mi2 {
    public final TextStyle style;

    public mi2(TextStyle style) {
        this.style = style;
    }
}
