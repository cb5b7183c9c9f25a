package unnamed;

import kotlin.jvm.functions.Function0;

/** Stands in for the default-value lambda of a CompositionLocal that must be provided: it throws. */
public final class LocalDefault implements Function0 {
    public final byte kind;

    public LocalDefault(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        throw new IllegalStateException("CompositionLocal not present");
    }
}
