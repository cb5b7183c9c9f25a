/*
 * Growable double buffer for a PrimitiveBuilder. size counts the used slots, and toArray copies
 * just those slots.
 */
package unnamed;

import java.util.Arrays;

public final class DoubleArrayBuilder extends PrimitiveBuilder {
    public double[] buffer;
    public int size;

    @Override // unnamed.PrimitiveBuilder
    public final Object toArray() {
        return Arrays.copyOf(this.buffer, this.size);
    }

    @Override // unnamed.PrimitiveBuilder
    public final void ensureCapacity(int i) {
        double[] current = this.buffer;
        if (current.length < i) {
            int doubled = current.length * 2;
            // Grows to the larger of twice the current length and the requested capacity. For
            // example, with length 4, i=5 gives 8 and i=11 gives 11. size is not changed.
            this.buffer = Arrays.copyOf(current, i < doubled ? doubled : i);
        }
    }

    @Override // unnamed.PrimitiveBuilder
    public final int size() {
        return this.size;
    }
}
