// Compile-only: the flow collect function FlowCollectContinuation re-enters, in a library copy the program never runs.
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowKt {
    private FlowKt() {
    }

    public static Object collectFlow(Object flow, Object collector, Continuation continuation) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
