// Compile-only: the gesture block SuspendingPointerHandler (a library copy the program never runs) hands to awaitEachGesture;
// it handles no events.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class FlowProcessingLambda implements Function2<Object, Object, Object> {
    public final SourceFlow source;
    public final FlowTransform transform;
    public final byte kind;

    public FlowProcessingLambda(SourceFlow source, FlowTransform transform, Continuation completion, byte kind) {
        this.source = source;
        this.transform = transform;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
