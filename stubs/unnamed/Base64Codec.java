// Stands in for kotlin.io.encoding.Base64 under the names the code uses: URL_SAFE = Base64.UrlSafe,
// STANDARD = Base64.Default, decode(codec, text).
package unnamed;

import kotlin.io.encoding.Base64;

public final class Base64Codec {
    public static final Base64 URL_SAFE = Base64.Default.getUrlSafe();
    public static final Base64 STANDARD = Base64.Default;

    private Base64Codec() {
    }

    public static byte[] decode(Base64 codec, String text) {
        return codec.decode(text, 0, text.length());
    }
}
