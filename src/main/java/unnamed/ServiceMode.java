package unnamed;

import kotlinx.serialization.KSerializer;

/** Which apps go through the VPN: all, only the chosen ones, or all but the chosen ones. */
public enum ServiceMode {
    All, Only, Bypass;

    public static final ServiceModeCompanion Companion = new ServiceModeCompanion();

    public static KSerializer<ServiceMode> serializer() {
        return AppRulesSerializer.INSTANCE.getMode();
    }
}
