// Stands in for android.net.Uri.decode (percent-decoding a URI component) under the name the code uses.
package unnamed;

public final class UriComponents {
    private UriComponents() {
    }

    public static String decode(String text) {
        return android.net.Uri.decode(text);
    }
}
