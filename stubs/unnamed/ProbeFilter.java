// Stands in for the next-value function of generateSequence(RequestCodes): each next value is a new generated code.
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProbeFilter implements Function1<Object, Object> {
    private final Function0<?> source;
    public final byte kind;

    public ProbeFilter(Function0<?> source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object previous) {
        return source.invoke();
    }
}
