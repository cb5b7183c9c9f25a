/*
 * Zero-argument action that opens one of two fixed web addresses through the host's URI handler
 * and returns Unit. Kind 0 opens the first address; every other kind opens the second.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OpenUrlAction implements Function0 {
    public final byte kind;
    public final AboutHost host;

    public OpenUrlAction(AboutHost aboutHost, byte b) {
        this.kind = b;
        this.host = aboutHost;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.host.uriHandler.openUri("https://vpn-client.example/legal/privacy/");
                return Unit.INSTANCE;
            default:
                this.host.uriHandler.openUri("https://vpn-client.example/support");
                return Unit.INSTANCE;
        }
    }
}
