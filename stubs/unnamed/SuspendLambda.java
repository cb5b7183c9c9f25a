// Stands in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the code uses (also written
// SuspendLambdaBase and CoroutineLambda): a subclass of the real one, so that the real launch, async and
// withContext start it. The code's create(completion, value), or m(completion, value), is bridged from the real
// create(value, completion).
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    protected SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    // The one-argument form SuspendCall (a library copy the program never runs) calls: a ContinuationImpl-shaped frame, no
    // lambda arity.
    protected SuspendLambda(Continuation<Object> completion) {
        super(0, completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) create((Continuation<Object>) completion, value);
    }

    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        return m(completion, value);
    }

    public Continuation<Object> m(Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("create(" + value + ", " + completion + ") has not been overridden");
    }

    @Override
    public abstract Object invokeSuspend(Object result);
}
