package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for the alignment lambda of foundation's Arrangement.spacedBy (see Cfg); spacedBy(space) aligns to the start. */
public final class Size implements Function2 {
    public final byte kind;

    public Size(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }
}
