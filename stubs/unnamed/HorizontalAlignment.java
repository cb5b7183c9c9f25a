package unnamed;

import androidx.compose.ui.unit.LayoutDirection;

/** Stands in for Compose UI's Alignment.Horizontal values under the other name the code declares. */
public final class HorizontalAlignment implements androidx.compose.ui.Alignment.Horizontal {
    public final androidx.compose.ui.Alignment.Horizontal alignment;

    public HorizontalAlignment(androidx.compose.ui.Alignment.Horizontal alignment) {
        this.alignment = alignment;
    }

    @Override
    public int align(int size, int space, LayoutDirection layoutDirection) {
        return alignment.align(size, space, layoutDirection);
    }
}
