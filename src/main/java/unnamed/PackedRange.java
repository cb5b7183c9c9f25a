package unnamed;

/** A piece of a library copy inside ScreenLambda (kind default), which no job reaches: it only has to compile. */
public final class PackedRange {
    public final long packed;

    public PackedRange(long packed) {
        this.packed = packed;
    }

    public static boolean matches(long range) {
        return false;
    }
}
