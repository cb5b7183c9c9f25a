/*
 * Holds a service name as a Transport, and bases equality, the hash and the text form on
 * serviceName alone.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GrpcSettings implements Transport {
    public final String serviceName;

    public static final GrpcSettingsCompanion Companion = new GrpcSettingsCompanion();

    /**
     * Bit 0 of n chooses the source: n = 1 keeps s, while n = 0 stores "" and ignores s.
     */
    public GrpcSettings(final int n, final String s) {
        if ((n & 0x1) == 0x0) {
            this.serviceName = "";
        }
        else {
            this.serviceName = s;
        }
    }

    public GrpcSettings(final String serviceName) {
        super();
        this.serviceName = serviceName;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GrpcSettings)) {
            return false;
        }
        final GrpcSettings grpcSettings = (GrpcSettings)o;
        return Intrinsics.areEqual(this.serviceName, grpcSettings.serviceName);
    }

    @Override
    public final int hashCode() {
        return this.serviceName.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as "Grpc(serviceName=api)", with the service name inserted as is.
        return "Grpc(serviceName=" + this.serviceName + ")";
    }
}
