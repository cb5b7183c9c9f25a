package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 29 of a merged lambda class: the "is null" test of filterNotNull. */
public final class NodeLambda implements Function1<Object, Object> {
    public final byte kind;

    public NodeLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value == null;
    }
}
