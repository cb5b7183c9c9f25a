package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Stands in for Compose UI's Alignment.Horizontal under its obfuscated name. */
public final class pi implements androidx.compose.ui.Alignment.Horizontal {
    public final androidx.compose.ui.Alignment.Horizontal alignment;

    public pi(androidx.compose.ui.Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }

    @Override
    public int align(int size, int space, LayoutDirection layoutDirection) {
        return alignment.align(size, space, layoutDirection);
    }
}
