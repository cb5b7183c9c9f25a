// Stands in for kotlin.io.encoding.Base64 under the name the code uses: variant = Base64.UrlSafe, encode.
package unnamed;

import kotlin.io.encoding.Base64;

public final class ByteEncoding {
    public static final Base64 variant = Base64.Default.getUrlSafe();

    private ByteEncoding() {
    }

    public static String encode(Base64 codec, byte[] bytes) {
        return codec.encode(bytes, 0, bytes.length);
    }
}
