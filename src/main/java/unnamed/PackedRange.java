package unnamed;

/** A piece of a library copy inside ScreenLambda (kind default), which the program never runs: it only has to compile. */
public final class PackedRange {
    public final long packed;

    public PackedRange(long packed) {
        this.packed = packed;
    }

    public static boolean matches(long range) {
        return false;
    }

    /** Compose's TextRange.collapsed / TextRange.start for a packed range (start high, end low 32 bits). */
    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }

    public static int start(long range) {
        return (int) (range >> 32);
    }
}
