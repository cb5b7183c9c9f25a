// Stands in for Compose UI's TextRange helpers on the packed range (start in the high 32 bits, end in the low).
package unnamed;

public final class RangeUtils {
    private RangeUtils() {
    }

    /** TextRange.collapsed: start == end. */
    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }

    /** RangesKt.until(from, to) as MatchGroups reads it. */
    public static IntSpan until(int from, int to) {
        return to <= Integer.MIN_VALUE ? IntSpan.EMPTY : new IntSpan(from, to - 1, 1);
    }
}
