package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.ui.text.TextStyle;

/**
 * Stands in for the theme's typography as the routing screen reads it: headline, field value, body, title and label
 * styles; a CompositionLocal (LOCAL) the theme provides, material3's styles by default.
 */
public final class TypeScale {
    public static final MetaKey LOCAL = new MetaKey(androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(TypeScale::defaults));
    public final TextStyle headline;
    public final TextStyle fieldValue;
    public final TextStyle body;
    public final TextStyle title;
    public final TextStyle label;

    public TypeScale(TextStyle headline, TextStyle fieldValue, TextStyle body, TextStyle title, TextStyle label) {
        this.headline = headline;
        this.fieldValue = fieldValue;
        this.body = body;
        this.title = title;
        this.label = label;
    }

    /** The theme's typography (MaterialTheme.typography) at this point of the composition. */
    public static TypeScale current(UiComposer composer) {
        return (TypeScale) composer.consume(TypeScale.LOCAL);
    }

    private static TypeScale defaults() {
        Typography t = new Typography();
        return new TypeScale(t.getTitleLarge(), t.getBodyLarge(), t.getBodyMedium(), t.getTitleMedium(), t.getLabelMedium());
    }
}
