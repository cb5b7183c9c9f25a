package unnamed;

import androidx.compose.ui.platform.UriHandler;

/** What the About screen's link actions open their pages with. */
public final class AboutHost {
    public final UriHandler uriHandler;

    public AboutHost(UriHandler uriHandler) {
        this.uriHandler = uriHandler;
    }
}
