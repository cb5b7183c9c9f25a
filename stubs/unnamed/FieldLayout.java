// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// calls: the text-field layout (modifier, content); its body is not part of this program.
package unnamed;

import androidx.compose.ui.Modifier;

public final class FieldLayout {
    private FieldLayout() {
    }

    public static void render(Modifier modifier, Object content, UiComposer composer, int changed) {
    }
}
