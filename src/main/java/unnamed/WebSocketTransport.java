/*
 * A value for the WebSocket transport settings: a path and an optional host, with equality,
 * hashing and text form all built from both fields.
 */
package unnamed;

import java.util.Objects;

/** WebSocket (Transport.WebSocket): path and optional Host header. */
public final class WebSocketTransport implements Transport {
    public final String path;
    public final String host;

    public WebSocketTransport(String path, String host) {
        this.path = path;
        this.host = host;
    }

    @Override
    public boolean equals(Object o) {
        // The host may be null, and Objects.equals treats two null hosts as a match.
        return o instanceof WebSocketTransport && path.equals(((WebSocketTransport) o).path)
                && Objects.equals(host, ((WebSocketTransport) o).host);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal transports hash alike.
        return Objects.hash(path, host);
    }

    @Override
    public String toString() {
        return "WebSocket(path=" + path + ", host=" + host + ")";
    }
}
