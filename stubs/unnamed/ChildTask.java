// Stands in, for compiling only, for a Compose foundation gesture lambda that UpdateDownloader's case 1 (a copy of
// Compose's text-field pointer input, which the program never runs) launches beside UpdateTask; the real
// Compose code runs its own.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ChildTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object marker;
    public final Object sink;
    public final byte kind;

    public ChildTask(Object marker, Object sink, Continuation<Object> completion, byte kind) {
        super(2, completion);
        this.marker = marker;
        this.sink = sink;
        this.kind = kind;
    }

    @Override
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        return new ChildTask(marker, sink, completion, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object completion) {
        return ((ChildTask) create((Continuation<Object>) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
