/*
 * Composable lambda that Compose calls with a Composer and a changed mask. It forwards the
 * captured arguments to ActionRunner.run, so each recomposition repeats the same call with the
 * same settings.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedAction implements Function2 {
    public final boolean force;
    public final ActionConfig config;
    public final Combinable state;
    public final boolean silent;
    public final ColorSet handler;
    public final int flags;
    public final byte mode;

    public ScopedAction(boolean force, ActionConfig config, Combinable state, boolean silent, ColorSet handler, int flags, int mode) {
        this.force = force;
        this.config = config;
        this.state = state;
        this.silent = silent;
        this.handler = handler;
        this.flags = flags;
        // Only the low 8 bits of mode are kept, so 300 is stored as 44.
        this.mode = (byte) mode;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).getClass();
        // The captured flags, with bit 0 forced on, are passed through
        // NetworkUtils.updateChangedFlags before the call.
        int flags = NetworkUtils.updateChangedFlags(this.flags | 1);
        ActionRunner.run(this.force, this.config, this.state, this.silent, this.handler, composer2, flags, this.mode);
        return Unit.INSTANCE;
    }
}
