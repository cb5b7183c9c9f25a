package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens a legal page of the About screen: kind 0 the privacy policy, otherwise the terms of use. */
public final class LegalLinkAction implements Function0 {
    public final ScrollKey uriHandler;
    public final byte kind;

    public LegalLinkAction(ScrollKey uriHandler, byte kind) {
        this.uriHandler = uriHandler;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        uriHandler.openUri(kind == 0 ? "https://vpn-client.example/legal/privacy/" : "https://examplevpn.example/legal/terms");
        return Unit.INSTANCE;
    }
}
