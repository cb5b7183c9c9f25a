/*
 * Records the result it is resumed with and sets the sign bit of label. It then re-enters
 * FlowUtils.emitAll, passing this object as the continuation and null for the other two arguments.
 */
package unnamed;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class SuspendCall extends SuspendLambda {

    public SuspendCall(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        this.label |= Integer.MIN_VALUE;
        return FlowUtils.emitAll(null, null, this);
    }

    public Object result;
    public int label;
    public CollectorFrame L$0;
    public Pair L$1;
}
