/*
 * An immutable value for the XHTTP transport settings: path, optional host and mode. Equality,
 * hashing and the text form all use all three fields.
 */
package unnamed;

import java.util.Objects;

/** XHTTP / SplitHTTP (Transport.Xhttp): path, optional host and mode. */
public final class XhttpTransport implements Transport {
    public final String path;
    public final String host;
    public final XhttpMode mode;

    public XhttpTransport(String path, String host, XhttpMode mode) {
        this.path = path;
        this.host = host;
        this.mode = mode;
    }

    @Override
    public boolean equals(Object o) {
        // The host may be null on both sides and still match through Objects.equals, while mode is
        // compared by reference.
        return o instanceof XhttpTransport && path.equals(((XhttpTransport) o).path)
                && Objects.equals(host, ((XhttpTransport) o).host) && mode == ((XhttpTransport) o).mode;
    }

    @Override
    public int hashCode() {
        // Uses exactly the fields equals compares, so equal transports land in the same hash
        // bucket.
        return Objects.hash(path, host, mode);
    }

    @Override
    public String toString() {
        return "Xhttp(path=" + path + ", host=" + host + ", mode=" + mode + ")";
    }
}
