// Stands in for Compose's TextRange(start, end) packing (start in the high 32 bits, end in the low 32 bits).
package unnamed;

public final class RangePacker {
    private RangePacker() {
    }

    public static long pack(int start, int end) {
        return ((long) start << 32) | (end & 0xffffffffL);
    }
}
