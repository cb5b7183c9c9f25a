// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// calls: the graphics layer around the field (not copied; the modifier is handed back).
package unnamed;

import androidx.compose.ui.Modifier;

public final class GraphicsModifiers {
    private GraphicsModifiers() {
    }

    public static Modifier withLayer(Modifier modifier) {
        return modifier;
    }
}
