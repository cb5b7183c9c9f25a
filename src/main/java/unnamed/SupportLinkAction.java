package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Opens a support address of the About screen (kind 0 the app's, kind 1 the provider's). */
public final class SupportLinkAction implements Function0 {
    public final ScrollKey uriHandler;
    public final String url;
    public final byte kind;

    public SupportLinkAction(ScrollKey uriHandler, String url, byte kind) {
        this.uriHandler = uriHandler;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        uriHandler.openUri(url);
        return Unit.INSTANCE;
    }
}
