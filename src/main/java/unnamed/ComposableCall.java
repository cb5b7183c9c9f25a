/*
 * Stores the arguments of one ActionRunner.run call so the call can be repeated with another
 * Composer. invoke takes that Composer and an Integer it ignores. It then sets bit 0 of the stored
 * change flags, passes them through NetworkUtils.updateChangedFlags, and calls ActionRunner.run
 * with the captured values.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableCall implements Function2 {

    public final int $changed;
    public final Combinable $cd;
    public final boolean $isSelected;
    public final boolean $isPressed;
    public final ColorSet $colors;
    public final Vector $shadowElevation;
    public final Shape $shape;

    public ComposableCall(Combinable combinable, boolean isSelected, boolean isPressed, ColorSet colors, Vector shadowElevation, Shape shape, int changed) {
        this.$cd = combinable;
        this.$isSelected = isSelected;
        this.$isPressed = isPressed;
        this.$colors = colors;
        this.$shadowElevation = shadowElevation;
        this.$shape = shape;
        this.$changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer it = (Composer) p0;
        ((Integer) p1).intValue();
        // The captured flags are reused on every invocation. Only the low bit is forced on before
        // the update, so repeated calls yield the same flags.
        int updatedFlags = NetworkUtils.updateChangedFlags(this.$changed | 1);
        ActionRunner.run(this.$cd, this.$isSelected, this.$isPressed, this.$colors, this.$shadowElevation, this.$shape, it, updatedFlags);
        return Unit.INSTANCE;
    }
}
