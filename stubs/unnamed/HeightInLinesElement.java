// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// names: the height-in-lines modifier (a modifier element; its measuring is not copied).
package unnamed;

import androidx.compose.ui.Modifier;

public final class HeightInLinesElement implements Modifier.Element {
    public HeightInLinesElement(FieldTextStyle textStyle, int minLines, int maxLines) {
    }
}
