// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// names: the text-field minimum-size modifier (a modifier element; its measuring is not copied).
package unnamed;

import androidx.compose.ui.Modifier;

public final class MinSizeModifier implements Modifier.Element {
    public MinSizeModifier(FieldTextStyle textStyle) {
    }
}
