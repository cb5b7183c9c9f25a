/*
 * The field color is drawn over the whole area first, so that the horizontal and vertical cross
 * bars paint on top of it.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Paints a Nordic cross flag: the field color with a cross in the other color, its upright nearer the hoist. */
public final class TwoColorPainter implements Function1 {
    public final long fieldColor;
    public final long crossColor;

    public TwoColorPainter(long fieldColor, long crossColor) {
        this.fieldColor = fieldColor;
        this.crossColor = crossColor;
    }

    @Override
    public Object invoke(Object receiver) {
        DrawScope scope = (DrawScope) receiver;
        long size = DrawHelpers.size(scope);
        // The packed size holds the width's float bits in its high 32 bits and the height's in its
        // low 32.
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        // Both bars are a quarter of the height thick. With height 100, bar is 25, the horizontal
        // bar spans y 37.5 to 62.5, and the vertical bar starts at x = 0.3 × width.
        float bar = height * 0.25F;
        DrawHelpers.drawRect(scope, fieldColor, 0L, 0L, 1.0F, null, 6);
        DrawHelpers.drawRect(scope, crossColor, GradientPainter.pack(0.0F, (height - bar) / 2), GradientPainter.pack(width, bar), 1.0F, null, 0);
        DrawHelpers.drawRect(scope, crossColor, GradientPainter.pack(width * 0.3F, 0.0F), GradientPainter.pack(bar, height), 1.0F, null, 0);
        return Unit.INSTANCE;
    }
}
