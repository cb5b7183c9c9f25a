// Stands in for kotlin.text.StringsKt functions under the names the code uses (TextUtilsKt).
package unnamed;

public final class TextUtilsKt {
    private TextUtilsKt() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static String decodeToString(byte[] bytes) {
        return kotlin.text.StringsKt.decodeToString(bytes);
    }

    // decodeToString(bytes, throwOnInvalidSequence = true); the mask 3 defaults start and end to the whole array.
    public static String decodeUtf8Range(byte[] bytes, int start, int mask) {
        // The end is always bytes.length whatever the mask, and throwOnInvalidSequence is fixed
        // true, so malformed UTF-8 throws, unlike Kotlin's default, which replaces it.
        return kotlin.text.StringsKt.decodeToString(bytes, (mask & 1) != 0 ? 0 : start, bytes.length, true);
    }

    public static String replaceChar(String text, char oldChar, char newChar) {
        return kotlin.text.StringsKt.replace(text, oldChar, newChar, false);
    }

    public static boolean startsWithText(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static Integer toIntOrNull(int radix, String text) {
        return kotlin.text.StringsKt.toIntOrNull(text, radix);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return kotlin.text.StringsKt.equals(first, second, ignoreCase);
    }

    public static Integer parseIntOrNull(int radix, String text) {
        return kotlin.text.StringsKt.toIntOrNull(text, radix);
    }

    public static boolean endsWith(String text, String suffix, boolean ignoreCase) {
        return kotlin.text.StringsKt.endsWith(text, suffix, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, false);
    }
}
