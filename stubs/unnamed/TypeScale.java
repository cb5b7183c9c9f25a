package unnamed;

import androidx.compose.material3.Typography;

/**
 * Stands in for the theme's typography as the routing screen reads it: headline, field value, body, title and label
 * styles; a CompositionLocal (LOCAL) the theme provides, material3's styles by default.
 */
public final class TypeScale {
    public static final MetaKey LOCAL = new MetaKey(androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(TypeScale::defaults));
    public final TextStyleSpec headline;
    public final TextStyleSpec fieldValue;
    public final TextStyleSpec body;
    public final TextStyleSpec title;
    public final TextStyleSpec label;

    public TypeScale(TextStyleSpec headline, TextStyleSpec fieldValue, TextStyleSpec body, TextStyleSpec title, TextStyleSpec label) {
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
        return new TypeScale(new TextStyleSpec(t.getTitleLarge()), new TextStyleSpec(t.getBodyLarge()), new TextStyleSpec(t.getBodyMedium()), new TextStyleSpec(t.getTitleMedium()), new TextStyleSpec(t.getLabelMedium()));
    }
}
