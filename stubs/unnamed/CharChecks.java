// Stands in for kotlin.text's Char.isWhitespace (CharsKt) under the name the code uses.
package unnamed;

public final class CharChecks {
    private CharChecks() {
    }

    public static boolean isWhitespace(char c) {
        return kotlin.text.CharsKt.isWhitespace(c);
    }
}
