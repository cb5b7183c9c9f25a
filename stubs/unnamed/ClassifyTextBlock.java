// Stands in, for compiling only, for the block `{ classifier -> classifyText(text, range, classifier) }` of Compose
// foundation's PlatformSelectionBehaviorsImpl, which TextClassificationCache (a copy of it that the program never
// runs) builds; the real Compose code runs its own.
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ClassifyTextBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long range;
    public final Object owner;
    public final CharSequence text;

    public ClassifyTextBlock(long range, Continuation<Object> completion, Object owner, CharSequence text) {
        super(2, completion);
        this.range = range;
        this.owner = owner;
        this.text = text;
    }

    @Override
    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        return new ClassifyTextBlock(range, completion, owner, text);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object classifier, Object completion) {
        return ((ClassifyTextBlock) create((Continuation<Object>) completion, classifier)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        return Unit.INSTANCE;
    }
}
