// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// calls: the visual-transformation filter, and Modifier.clipToBounds().
package unnamed;

import androidx.compose.ui.Modifier;

public final class TextFieldModifiers {
    private TextFieldModifiers() {
    }

    public static TransformedContent filterWithValidation(TextTransformation transformation, StyledText text) {
        return new TransformedContent();
    }

    public static Modifier clipToBounds(Modifier modifier) {
        return androidx.compose.ui.draw.ClipKt.clipToBounds(modifier);
    }
}
