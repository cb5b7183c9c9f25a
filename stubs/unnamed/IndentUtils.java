// Stands in for kotlin.text's String.trimIndent (StringsKt) under the name the code uses.
package unnamed;

public final class IndentUtils {
    private IndentUtils() {
    }

    public static String trimIndent(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }
}
