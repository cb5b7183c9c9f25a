package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link ServiceMode}. */
public final class ServiceModeCompanion {
    public final KSerializer<ServiceMode> serializer() {
        return ServiceMode.serializer();
    }
}
