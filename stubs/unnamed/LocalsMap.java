package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** Stands in for Compose runtime's CompositionLocalMap under another name (see ComponentScope). */
public final class LocalsMap extends ComponentScope {
    public LocalsMap(CompositionLocalMap map) {
        super(map);
    }
}
