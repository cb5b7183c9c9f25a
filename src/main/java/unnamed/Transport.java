package unnamed;

import kotlinx.serialization.KSerializer;

/**
 * How a node's stream is carried (ru.sybetec.vpn.core.model.Transport). Sealed here, in Java, because the gRPC
 * transport is the Java class {@link GrpcSettings}.
 */
public sealed interface Transport permits TcpTransport, WebSocketTransport, HttpTransport, HttpUpgradeTransport,
        XhttpTransport, GrpcSettings {
    static KSerializer<Transport> serializer() {
        return TransportSerializers.INSTANCE.getTransport();
    }
}
