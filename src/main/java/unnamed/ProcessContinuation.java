/*
 * Keeps the owner, session, input and label of a suspended Utils.reenter run; on resumption it
 * stores the result, sets the sign bit of label and calls reenter with four nulls and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProcessContinuation extends ContinuationImpl {
    public int label;
    public Object owner;
    public ProcessSession session;
    public Object input;
    public Object result;

    public ProcessContinuation(final Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return Utils.reenter(null, null, null, null, this);
    }
}
