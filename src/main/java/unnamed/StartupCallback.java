package unnamed;

import kotlin.jvm.functions.Function0;
import ru.sybetec.vpn.android.vpn.UnlockStartupService;

/**
 * The "still wanted" check tryAutoConnect asks before starting the VPN (a merged lambda; kind 23 is the unlock
 * service's): true while no manual stop happened since the service took its snapshot of the stop version.
 */
public final class StartupCallback implements Function0 {
    public final UnlockStartupService service;
    public final byte kind;

    public StartupCallback(UnlockStartupService service, byte kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return service.automaticStopVersion == VpnStatusHolder.automaticStopVersion.get();
    }
}
