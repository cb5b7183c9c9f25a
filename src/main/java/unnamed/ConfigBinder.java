/*
 * Captures a stroke's state, modifier, brush, bounds, width and alpha once, then redraws them
 * through StrokeContent.draw each time it is invoked with a composer and a changed value.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigBinder implements Function2 {
    public final byte alpha;
    public final StrokeState state;
    public final UiModifier modifier;
    public final StrokeBrush brush;
    public final StrokeBounds bounds;
    public final float strokeWidth;

    /**
     * n is not stored; alpha is narrowed to a byte, which keeps only its low eight bits, so 300
     * becomes 44.
     */
    public ConfigBinder(final StrokeState state, final UiModifier modifier, final StrokeBrush brush, final StrokeBounds bounds, final float strokeWidth, final int n, final int alpha) {

        this.state = state;
        this.modifier = modifier;
        this.brush = brush;
        this.bounds = bounds;
        this.strokeWidth = strokeWidth;

        this.alpha = (byte) alpha;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        UiComposer composer = (UiComposer) composerArg;
        ((Integer) changed).getClass();
        // Computed anew on every call and passed to StrokeContent.draw with the stored fields.
        int flags = NetworkUtils.updateChangedFlags(441);
        StrokeContent.draw(this.state, this.modifier, this.brush, this.bounds, this.strokeWidth, composer, flags, this.alpha);
        // Unit.INSTANCE is the Function2 result, because the call is made only for the drawing it
        // does.
        return Unit.INSTANCE;
    }
}
