package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Stands in for the alignment lambda foundation's Arrangement.spacedBy(space, alignment) keeps (the code's
 * `new Arrangement((byte) 1)`); spacedBy(space) as built here (ColumnCfg) aligns to the start.
 */
public final class Arrangement implements Function2 {
    public final byte kind;

    public Arrangement(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object size, Object layoutDirection) {
        return 0;
    }
}
