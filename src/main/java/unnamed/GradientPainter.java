/*
 * Draws equal colored bands over a Compose DrawScope, one rectangle per list entry, in list order.
 * invoke unpacks width and height from the packed size (width's float bits high, height's low).
 * For kind 1 it steps x across the width, and for any other kind it steps y down the height. pack
 * builds the same layout for each rectangle's offset and size.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Paints a striped flag: equal bands of the given colors (HashSeed), kind 0 horizontal (top to bottom), kind 1 vertical (left to right). */
public final class GradientPainter implements Function1 {
    public final List colors;
    public final byte kind;

    public GradientPainter(List colors, byte kind) {
        this.colors = colors;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object receiver) {
        DrawScope scope = (DrawScope) receiver;
        long size = DrawHelpers.size(scope);
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        int count = colors.size();
        for (int i = 0; i < count; i++) {
            long color = ((HashSeed) colors.get(i)).value;
            // With 3 colors and a width of 300, band i=1 starts at x=100 and is 100 wide.
            float x = kind == 1 ? width * i / count : 0.0F;
            float y = kind == 1 ? 0.0F : height * i / count;
            float w = kind == 1 ? width / count : width;
            float h = kind == 1 ? height : height / count;
            DrawHelpers.drawRect(scope, color, pack(x, y), pack(w, h), 1.0F, null, 0);
        }
        return Unit.INSTANCE;
    }

    static long pack(float x, float y) {
        // Masking the low int stops a y whose sign bit is set from sign-extending over x's bits.
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
