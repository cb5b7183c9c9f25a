package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigBinder implements Function2 {
    public final byte alpha;
    public final tj1 state;
    public final o91 palette;
    public final z4 brush;
    public final dx bounds;
    public final float strokeWidth;

    public ConfigBinder(final tj1 state, final o91 palette, final z4 brush, final dx bounds, final float strokeWidth, final int n, final int alpha) {

        this.state = state;
        this.palette = palette;
        this.brush = brush;
        this.bounds = bounds;
        this.strokeWidth = strokeWidth;

        // Only the low 8 bits of alpha are kept.
        this.alpha = (byte) alpha;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        ah0 g = (ah0) o;
        ((Integer) o1).getClass();
        // Computed anew on every call and passed to ku.e with the stored fields.
        int e0 = NetworkUtils.e0(441);
        ku.e(this.state, this.palette, this.brush, this.bounds, this.strokeWidth, g, e0, this.alpha);
        return Unit.INSTANCE;
    }
}
