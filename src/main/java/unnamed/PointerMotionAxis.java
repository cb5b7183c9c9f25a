/*
 * Wraps an int axis value with value equality: two instances are equal exactly when their ints
 * match, and the hash is the int itself.
 */
package unnamed;

public final class PointerMotionAxis {
    public final int value;

    public PointerMotionAxis(final int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof PointerMotionAxis) {
            final int value = ((PointerMotionAxis)o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Uses the longer type name in the text form, so value 1 prints as
        // IndirectPointerEventPrimaryDirectionalMotionAxis(value=1).
        return "IndirectPointerEventPrimaryDirectionalMotionAxis(value=" + this.value + ")";
    }
}
