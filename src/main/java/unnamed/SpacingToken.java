/*
 * Token for a numeric date field whose padding mode fixes the values passed to Token. ZERO passes
 * 2 and the other modes 1, and only SPACE adds an Integer 2. equals and hashCode depend only on
 * the padding mode.
 */
package unnamed;

public final class SpacingToken extends Token {
    public final PaddingMode spacing;

    public SpacingToken(PaddingMode paddingMode) {
        super(DateFieldSet.numericField, paddingMode == PaddingMode.ZERO ? 2 : 1, paddingMode == PaddingMode.SPACE ? Integer.valueOf(2) : null);
        this.spacing = paddingMode;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return (other instanceof SpacingToken) && this.spacing == ((SpacingToken) other).spacing;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.spacing.hashCode();
    }
}
