/*
 * Immutable value holding an HTTP transport's path and host list. Equality and hashing cover both
 * fields, so transports with the same settings compare equal.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** HTTP/2 (Transport.Http): path and host names. */
public final class HttpTransport implements Transport {
    public static final Companion Companion = new Companion();

    public final String path;
    public final List<String> hosts;

    public HttpTransport(String path, List<String> hosts) {
        this.path = path;
        this.hosts = hosts;
    }

    @Override
    public boolean equals(Object o) {
        // path and hosts are dereferenced directly, so both must be non-null on this object for
        // equals to work.
        return o instanceof HttpTransport && path.equals(((HttpTransport) o).path) && hosts.equals(((HttpTransport) o).hosts);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, hosts);
    }

    @Override
    public String toString() {
        return "Http(path=" + path + ", hosts=" + hosts + ")";
    }

    public static final class Companion {
    }
}
