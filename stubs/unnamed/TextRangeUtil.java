// Stands in for Compose text's TextRange.min on the packed range (start in the high 32 bits, end in the low).
package unnamed;

public final class TextRangeUtil {
    private TextRangeUtil() {
    }

    public static int min(long range) {
        return Math.min((int) (range >> 32), (int) range);
    }
}
