/*
 * Value type for an HTTPUpgrade transport, whose path is required and whose host may be null.
 */
package unnamed;

import java.util.Objects;

/** HTTPUpgrade (Transport.HttpUpgrade): path and optional Host header. */
public final class HttpUpgradeTransport implements Transport {
    public final String path;
    public final String host;

    public HttpUpgradeTransport(String path, String host) {
        this.path = path;
        this.host = host;
    }

    @Override
    public boolean equals(Object o) {
        // path is compared directly and must be non-null, while host goes through Objects.equals
        // so that two null hosts match.
        return o instanceof HttpUpgradeTransport && path.equals(((HttpUpgradeTransport) o).path)
                && Objects.equals(host, ((HttpUpgradeTransport) o).host);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts the null host, consistent with equals.
        return Objects.hash(path, host);
    }

    @Override
    public String toString() {
        return "HttpUpgrade(path=" + path + ", host=" + host + ")";
    }
}
