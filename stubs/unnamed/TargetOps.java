// Stands in, for StartupSuspendLambda's library variant 4 (which the program never runs), for the suspend call it makes on
// its captured target: a suspend function of one argument, invoked with the caller's continuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class TargetOps {
    private TargetOps() {
    }

    @SuppressWarnings("unchecked")
    public static Object execute(Object target, Object argument, Object continuation) {
        return ((Function2<Object, Continuation, Object>) target).invoke(argument, (Continuation) continuation);
    }
}
