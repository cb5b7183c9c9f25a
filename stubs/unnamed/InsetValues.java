// Stands in for androidx.core's Insets as CatalogStore kind 8 (a WindowInsetsAnimation bounds holder) keeps them.
package unnamed;

/**
 * Lacks equals, so same-valued instances stay unequal, unlike androidx.core's Insets, which
 * compare values.
 */
public final class InsetValues {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    private InsetValues(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static InsetValues fromPlatform(android.graphics.Insets insets) {
        return new InsetValues(insets.left, insets.top, insets.right, insets.bottom);
    }

    @Override
    public String toString() {
        return "Insets{left=" + left + ", top=" + top + ", right=" + right + ", bottom=" + bottom + "}";
    }
}
