// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name the library copies use (a suspend
// function's state frame); q is their name for invokeSuspend. Compile-only: no job reaches those frames.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class Continuation2 extends ContinuationImpl {
    public Continuation2(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return q(result);
    }

    public Object q(Object result) {
        throw new UnsupportedOperationException("compile-only frame");
    }
}
