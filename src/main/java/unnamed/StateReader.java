package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 10 flips a boolean state (the settings screen's advanced toggle); kind 6 reads the state (ScreenLambda kind 0). */
public final class StateReader implements Function0 {
    public final MutableState state;
    public final byte kind;

    public StateReader(MutableState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 10) {
            state.setValue(!(Boolean) state.getValue());
            return Unit.INSTANCE;
        }
        return state.getValue();
    }
}
