package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** A piece of a library copy inside ScreenLambda (kind default), which the program never runs: it only has to compile. */
public final class FlagUpdateLambda implements Function2 {
    public final FlagState state;
    public final byte kind;

    public FlagUpdateLambda(FlagState state, Object completion, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
