package unnamed;

import androidx.compose.ui.graphics.Shape;

/** Stands in for material3's Shapes (small, the field shape) and its LocalShapes (LOCAL), as the routing screen reads them. */
public final class Shapes {
    public static final Shapes DEFAULT = new Shapes(androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(8));
    public static final MetaKey LOCAL = new MetaKey(androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> DEFAULT));
    public final Shape small;

    public Shapes(Shape small) {
        this.small = small;
    }
}
