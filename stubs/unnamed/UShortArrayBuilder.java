// Stands in for kotlinx.serialization's UShortArrayBuilder; ensureCapacity(n) grows the buffer to at least n
// (doubling).
package unnamed;

import java.util.Arrays;

public final class UShortArrayBuilder extends PrimitiveArrayBuilder {
    public short[] buffer;
    public int position;

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (buffer.length < requiredCapacity) {
            buffer = Arrays.copyOf(buffer, Math.max(requiredCapacity, buffer.length * 2));
        }
    }
}
