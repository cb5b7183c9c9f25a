package unnamed;

import androidx.compose.ui.text.TextStyle;

/** Stands in for Compose UI's TextStyle under the name KeyedLambdaContent declares. */
public final class ContentStyle {
    public final TextStyle style;

    public ContentStyle(TextStyle style) {
        this.style = style;
    }
}
