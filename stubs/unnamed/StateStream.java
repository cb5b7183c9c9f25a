// Stands in for kotlinx.coroutines' Flow.collect(collector) under the name StartupSuspendLambda's library variants
// (3, 14, 15) use; the continuation is the caller's.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class StateStream {
    private StateStream() {
    }

    @SuppressWarnings("unchecked")
    public static Object collectInto(Object flow, Object collector, Object continuation) {
        return ((Flow<Object>) flow).collect((FlowCollector<Object>) collector, (Continuation) continuation);
    }
}
