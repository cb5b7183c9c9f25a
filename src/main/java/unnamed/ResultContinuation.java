/*
 * Continuation used to resume Source.collect. invokeSuspend stores the resumed value in result,
 * sets the sign bit of label to mark a resumption of this existing frame, and re-enters collect
 * with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Object savedValue;
    public final Source owner;

    public ResultContinuation(Source source, Continuation continuation) {
        super(continuation);
        this.owner = source;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
