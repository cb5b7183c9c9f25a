// Stands in for Material3's ShapeTokens (the corner shapes of the default Shapes) under the names SerializerFactory
// kind 1 reads; hands on to the real tokens.
package unnamed;

import androidx.compose.foundation.shape.CornerBasedShape;

public final class ShapeTokens {
    private static final androidx.compose.material3.tokens.ShapeTokens TOKENS = androidx.compose.material3.tokens.ShapeTokens.INSTANCE;
    public static final CornerBasedShape extraSmall = TOKENS.getCornerExtraSmall();
    public static final CornerBasedShape small = TOKENS.getCornerSmall();
    public static final CornerBasedShape medium = TOKENS.getCornerMedium();
    public static final CornerBasedShape large = TOKENS.getCornerLarge();
    public static final CornerBasedShape extraLarge = TOKENS.getCornerExtraLarge();

    private ShapeTokens() {
    }
}
