// Stands in, for compiling only, for the withContext block of Compose foundation's PlatformSelectionBehaviorsImpl
// (`{ requireTextClassificationSession(block) }`), which TextClassificationCache (a copy of it that the program
// never runs) builds; the real Compose code runs its own.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScopedTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object owner;
    public final Object block;
    public final byte kind;

    public ScopedTask(Object owner, Object block, Continuation<Object> completion, byte kind) {
        super(2, completion);
        this.owner = owner;
        this.block = block;
        this.kind = kind;
    }

    @Override
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        return new ScopedTask(owner, block, completion, kind);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object completion) {
        return ((ScopedTask) create((Continuation<Object>) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
