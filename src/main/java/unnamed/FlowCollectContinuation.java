/*
 * Resumption state for FlowKt.collectFlow, holding the last result, a label and the flow
 * references between suspensions.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;

public final class FlowCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SharedFlow source;
    public Flow collector;

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, before re-entering collectFlow with
        // only this continuation.
        this.label |= Integer.MIN_VALUE;
        return FlowKt.collectFlow(null, null, this);
    }

    public FlowCollectContinuation(Continuation continuation) {
        super(continuation);
    }
}
