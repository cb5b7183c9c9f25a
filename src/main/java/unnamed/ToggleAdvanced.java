/*
 * Each call inverts the Boolean held in the state and returns Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Flips a boolean state (the routing screen's advanced toggle). */
public final class ToggleAdvanced implements Function0 {
    public final MutableState state;
    public final byte kind;

    public ToggleAdvanced(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Unboxing throws if the state holds null, and the cast throws if it holds a value that is
        // not a Boolean.
        state.setValue(!(Boolean) state.getValue());
        return Unit.INSTANCE;
    }
}
