// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (Compose's TextRange.equals); it declares what that body reads.
package unnamed;

public final class TextRanges {
    public static boolean areEqual(long a, long b) {
        return a == b;
    }

    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }

    public static int end(long range) {
        return (int) range;
    }
}
