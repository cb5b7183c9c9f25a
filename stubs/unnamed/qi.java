package unnamed;

/** Stands in for Compose UI's Alignment.Vertical under its obfuscated name. */
public final class qi implements androidx.compose.ui.Alignment.Vertical {
    public final androidx.compose.ui.Alignment.Vertical alignment;

    public qi(androidx.compose.ui.Alignment.Vertical alignment) {
        this.alignment = alignment;
    }

    @Override
    public int align(int size, int space) {
        return alignment.align(size, space);
    }
}
