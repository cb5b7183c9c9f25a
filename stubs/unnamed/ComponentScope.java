package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

/**
 * Stands in for Compose runtime's CompositionLocalMap under the name the code declares:
 * holds the composer's current map, which the node setters receive unwrapped (see {@link #unwrap}).
 */
public class ComponentScope {
    public final CompositionLocalMap map;

    public ComponentScope(CompositionLocalMap map) {
        this.map = map;
    }

    /** A value for a node setter: the map behind a ComponentScope, anything else as it is. */
    public static Object unwrap(Object value) {
        return value instanceof ComponentScope ? ((ComponentScope) value).map : value;
    }
}
