package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/** Stands in for Compose runtime's CompositionLocalMap under its obfuscated name (see ComponentScope). */
public final class zl1 extends ComponentScope {
    public zl1(CompositionLocalMap map) {
        super(map);
    }
}
