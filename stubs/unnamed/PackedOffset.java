// Stands in for Compose geometry's Offset.x / Offset.y on the packed value (x in the high 32 bits, y in the low).
package unnamed;

public final class PackedOffset {
    private PackedOffset() {
    }

    public static float x(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float y(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
