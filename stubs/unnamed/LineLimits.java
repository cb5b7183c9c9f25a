// Stands in for foundation's validateMinMaxLines(minLines, maxLines).
package unnamed;

public final class LineLimits {
    private LineLimits() {
    }

    public static void validateMinMaxLines(int minLines, int maxLines) {
        androidx.compose.foundation.text.HeightInLinesModifierKt.validateMinMaxLines(minLines, maxLines);
    }
}
