package unnamed;

import androidx.compose.ui.platform.UriHandler;

/**
 * Stands in for Compose UI's UriHandler (LocalUriHandler's value) under the name the About screen declares, and (static)
 * for the ComposeUiNode setters.
 */
public class ScrollKey implements UriHandler {
    public final UriHandler handler;
    /** Compose UI's ComposeUiNode setters. */
    public static final NodeSetter SET_MODIFIER = new NodeSetter(ComposeUtilsKt.setModifier);
    public static final NodeSetter SET_COMPOSITE_KEY_HASH = new NodeSetter(ComposeUtilsKt.setCompositeKeyHash);
    public static final NodeSetter SET_RESOLVED_LOCALS = new NodeSetter(ComposeUtilsKt.setCompositionLocalMap);
    public static final NodeSetter SET_MEASURE_POLICY = new NodeSetter(ComposeUtilsKt.setMeasurePolicy);

    public ScrollKey(UriHandler handler) {
        this.handler = handler;
    }

    @Override
    public void openUri(String uri) {
        handler.openUri(uri);
    }

    /** Compile-only: the key ActionHandler kind 9 provides a value under (the program never runs that role). */
    public static final Object KEY = new Object();
}
