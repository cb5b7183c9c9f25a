package unnamed;

/** Stands in for Kotlin stdlib's string functions (kotlin.text.StringsKt). */
public final class StringUtils {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    // windowed(size, step, partialWindows = true, transform) (what chunked(size) calls).
    public static java.util.List windowed(CharSequence text, int size, int step, kotlin.jvm.functions.Function1 transform) {
        return kotlin.text.StringsKt.windowed(text, size, step, true, transform);
    }

    // The string functions of kotlin.text the parsers call (trailing ints are the default masks of the $default forms).
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }

    // Pads base64 text with '=' to the given length.
    public static String padEnd(int length, String text) {
        return kotlin.text.StringsKt.padEnd(text, length, '=');
    }

    public static boolean containsChar(CharSequence text, char c) {
        return kotlin.text.StringsKt.contains(text, c, false);
    }

    public static boolean containsText(CharSequence text, CharSequence other, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, other, ignoreCase);
    }

    public static int lastIndexOfChar(CharSequence text, char c, int startIndex, int mask) {
        // When bit 2 of the mask marks startIndex as defaulted, the search starts at the last
        // index, which is -1 for empty text, so -1 comes back.
        return kotlin.text.StringsKt.lastIndexOf(text, c, (mask & 2) != 0 ? text.length() - 1 : startIndex, false);
    }

    public static int indexOfChar(CharSequence text, char c, int startIndex, int mask) {
        // The mask is ignored here, so startIndex is always used as given, unlike lastIndexOfChar;
        // case is never ignored.
        return kotlin.text.StringsKt.indexOf(text, c, startIndex, false);
    }

    public static int indexOfText(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        // The mask is ignored; startIndex and ignoreCase go through unchanged.
        return kotlin.text.StringsKt.indexOf(text, other, startIndex, ignoreCase);
    }

    public static boolean startsWithChar(CharSequence text, char c) {
        return kotlin.text.StringsKt.startsWith(text, c, false);
    }

    public static boolean endsWithChar(CharSequence text, char c) {
        return kotlin.text.StringsKt.endsWith(text, c, false);
    }

    public static String substringAfter(char delimiter, String text, String missing) {
        return kotlin.text.StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String substringAfterText(String text, String delimiter, String missing) {
        return kotlin.text.StringsKt.substringAfter(text, delimiter, missing);
    }

    public static String substringAfterLast(char delimiter, String text, String missing) {
        return kotlin.text.StringsKt.substringAfterLast(text, delimiter, missing);
    }

    public static String substringBefore(char delimiter, String text, String missing) {
        return kotlin.text.StringsKt.substringBefore(text, delimiter, missing);
    }

    public static java.util.List<String> split(CharSequence text, char[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    public static String trimEnd(String text, char c) {
        return kotlin.text.StringsKt.trimEnd(text, new char[]{c});
    }

    public static boolean startsWith(CharSequence text, char c) {
        return kotlin.text.StringsKt.startsWith(text, c, false);
    }

    public static int lastIndexOf(CharSequence text, char c, int startIndex, int mask) {
        return lastIndexOfChar(text, c, startIndex, mask);
    }

    public static String removePrefix(String text, CharSequence prefix) {
        return kotlin.text.StringsKt.removePrefix(text, prefix);
    }

    public static String removeSuffix(String text, CharSequence suffix) {
        return kotlin.text.StringsKt.removeSuffix(text, suffix);
    }

    /** StringsKt.padStart(text, length, '0'). */
    public static String padStart(int length, String text) {
        return kotlin.text.StringsKt.padStart(text, length, '0');
    }

    public static String drop(int n, String text) {
        return kotlin.text.StringsKt.drop(text, n);
    }

    public static int indexOf(CharSequence text, char c, int startIndex, int mask) {
        // This is the same as indexOfChar: the mask is ignored and startIndex is used as given.
        return kotlin.text.StringsKt.indexOf(text, c, startIndex, false);
    }

    public static java.util.List<String> split(CharSequence text, String[] delimiters) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }
}
