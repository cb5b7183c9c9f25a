package unnamed;

import kotlinx.serialization.KSerializer;

/** The companion of {@link RoutingPolicy}. */
public final class RoutingPolicyCompanion {
    public final KSerializer<RoutingPolicy> serializer() {
        return RoutingPolicySerializer.INSTANCE;
    }
}
