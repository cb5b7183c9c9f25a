// Compile-only: stands in for kotlin.UShortArray (its storage e) as np2, a kotlinx.serialization copy no job reaches,
// reads it.
package unnamed;

public final class lp2 {
    public final short[] e;

    public lp2(short[] e) {
        this.e = e;
    }
}
