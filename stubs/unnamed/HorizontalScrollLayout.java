// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// names: the horizontal scroll layout modifier (a modifier element; its measuring is not copied).
package unnamed;

import androidx.compose.ui.Modifier;

public final class HorizontalScrollLayout implements Modifier.Element {
    public HorizontalScrollLayout(ScrollerPosition position, int cursorOffset, TransformedContent transformed, kotlin.jvm.functions.Function0 layoutResult) {
    }
}
