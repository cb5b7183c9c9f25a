// Compile-only: Compose text's FontWeight as DefaultStyles (foundation's ContextMenuSpec copy, never run)
// reads it: `standard` is FontWeight.Medium.
package unnamed;

public final class FontWeight {
    public static final FontWeight standard = new FontWeight(androidx.compose.ui.text.font.FontWeight.Companion.getMedium());

    public final androidx.compose.ui.text.font.FontWeight weight;

    public FontWeight(androidx.compose.ui.text.font.FontWeight weight) {
        this.weight = weight;
    }
}
