/*
 * Rounded-corner shape helpers. One builds a shape with the same fixed size on all four corners; a
 * shared shape uses a relative corner size of 50 on every corner.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShape;

public abstract class ShapeDefaults {
    public static final RoundedCornerShape LargeCornerShape;

    public static final RoundedCornerShape roundedCornerShape(float radius) {
        // All four corners share one size object.
        FixedCornerSize size = new FixedCornerSize(radius);
        return new RoundedCornerShape(size, size, size, size);
    }

    static {
        RelativeCornerSize half = new RelativeCornerSize(50.0F);
        LargeCornerShape = new RoundedCornerShape(half, half, half, half);
    }
}
