// Stands in for kotlin.io.encoding.Base64 under its obfuscated name: e = Base64.Default, b = encode.
package unnamed;

import kotlin.io.encoding.Base64;

public final class fh {
    public static final Base64 e = Base64.Default;

    private fh() {
    }

    public static String b(Base64 base64, byte[] source) {
        return base64.encode(source, 0, source.length);
    }
}
