package unnamed;

import androidx.compose.material3.Typography;

/**
 * Stands in for the theme's typography as the routing screen reads it (current): c headline, d field value, e body,
 * f title, h label; a CompositionLocal (LOCAL) the theme provides, material3's styles by default.
 */
public final class TypeScale {
    public static final MetaKey LOCAL = new MetaKey(androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(TypeScale::defaults));
    public final mi2 c;
    public final mi2 d;
    public final mi2 e;
    public final mi2 f;
    public final mi2 h;
    /** h under the name CommonHelpers' badge reads (label). */
    public final mi2 label;

    public TypeScale(mi2 c, mi2 d, mi2 e, mi2 f, mi2 h) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.h = h;
        this.label = h;
    }

    /** The theme's typography (MaterialTheme.typography) at this point of the composition. */
    public static TypeScale current(UiComposer composer) {
        return (TypeScale) composer.consume(TypeScale.LOCAL);
    }

    private static TypeScale defaults() {
        Typography t = new Typography();
        return new TypeScale(new mi2(t.getTitleLarge()), new mi2(t.getBodyLarge()), new mi2(t.getBodyMedium()), new mi2(t.getTitleMedium()), new mi2(t.getLabelMedium()));
    }
}
