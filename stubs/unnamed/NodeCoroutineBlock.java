// Compile-only: the coroutine RippleIndicationNode (a library copy the program never runs) launches on attach (it would collect
// the interaction source); it does nothing.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class NodeCoroutineBlock implements Function2<Object, Object, Object> {
    public final Object node;
    public final byte kind;

    public NodeCoroutineBlock(Object node, Continuation completion, byte kind) {
        this.node = node;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
