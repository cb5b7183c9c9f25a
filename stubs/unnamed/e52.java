// Stands in for the stdlib lambda `{ it.toString() }` that kotlin.text's chunked/windowed pass as the transform
// (kind 13 of a merged lambda class).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class e52 implements Function1<Object, Object> {
    public final byte kind;

    public e52(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return value.toString();
    }
}
