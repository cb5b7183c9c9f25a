// Stands in, for compiling only, for a Compose foundation gesture lambda that UpdateDownloader's case 1 (a copy of
// Compose's text-field pointer input, which the program never runs) launches; the real Compose code runs its own.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class UpdateTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object marker;
    public final Object request;
    public final byte kind;

    public UpdateTask(Object marker, Object request, Continuation<Object> completion, byte kind) {
        super(2, completion);
        this.marker = marker;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        return new UpdateTask(marker, request, completion, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object completion) {
        return ((UpdateTask) create((Continuation<Object>) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
