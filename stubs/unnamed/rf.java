// Stands in for kotlin.collections.ArraysKt under its obfuscated name: g0 = copyOfRange.
package unnamed;

public final class rf {
    private rf() {
    }

    public static byte[] g0(byte[] source, int from, int to) {
        return kotlin.collections.ArraysKt.copyOfRange(source, from, to);
    }
}
