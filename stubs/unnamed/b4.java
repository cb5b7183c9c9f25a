package unnamed;

/** Stands in for material3's Shapes under its obfuscated name: b the small shape. */
public final class b4 {
    public static final b4 DEFAULT = new b4(new nw1(androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(8)));
    public final nw1 b;

    public b4(nw1 b) {
        this.b = b;
    }
}
