// Stands in for OkHttp's Platform.alpnProtocolNames (the ALPN names of the protocols, HTTP/1.0 left out), handed on
// to the real one.
package unnamed;

import java.util.List;

public final class ProtocolNames {
    private ProtocolNames() {
    }

    @SuppressWarnings("unchecked")
    public static List alpnNames(List protocols) {
        return okhttp3.internal.platform.Platform.Companion.alpnProtocolNames(protocols);
    }
}
