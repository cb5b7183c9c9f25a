package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

/** Stands in for material3's Text(text, modifier, color, ..., style), called with 12 of its arguments. */
public final class TaskFormatKt {
    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object fontWeight, long lineHeight,
                            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, Composer composer, int changed, int changed1, int defaults) {
        // Both text overloads pass on only text, modifier, color and style, with changed fixed at
        // 0; fontSize through minLines are ignored, unlike material3's Text, which applies them.
        ComposeBridges.text(text, modifier, color, style, composer, 0);
    }

    // A data class's hashCode steps: (acc + value.hashCode()) * factor.
    public static int hashList(java.util.List<?> value, int acc, int factor) {
        return (acc + value.hashCode()) * factor;
    }

    public static int hashString(String value, int acc, int factor) {
        return (acc + value.hashCode()) * factor;
    }

    public static int combineHash(String value, int acc, int factor) {
        return (acc + (value == null ? 0 : value.hashCode())) * factor;
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object fontWeight, long lineHeight,
                            int overflow, boolean softWrap, int maxLines, int minLines, TextStyle style, UiComposer composer, int changed, int changed1, int defaults) {
        ComposeBridges.text(text, modifier, color, style, composer.composer, 0);
    }

    /** One step of a data class hashCode: (hash + field.hashCode()) * multiplier. */
    public static int hashStep(Object field, int hash, int multiplier) {
        return (hash + java.util.Objects.hashCode(field)) * multiplier;
    }
}
