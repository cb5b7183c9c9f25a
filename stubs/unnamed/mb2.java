// Stands in for kotlin.text.StringsKt.decodeToString(bytes, start, end, throwOnInvalidSequence = true) under its
// obfuscated name A; the mask 3 defaults start and end to the whole array.
package unnamed;

public final class mb2 {
    private mb2() {
    }

    public static String A(byte[] bytes, int start, int mask) {
        return kotlin.text.StringsKt.decodeToString(bytes, (mask & 1) != 0 ? 0 : start, bytes.length, true);
    }
}
