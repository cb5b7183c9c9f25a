// Stands in for kotlinx.serialization's UShortArrayBuilder under its obfuscated name: a = the buffer, b = position;
// b(n) grows the buffer to at least n (doubling).
package unnamed;

import java.util.Arrays;

public final class mp2 extends mp1 {
    public short[] a;
    public int b;

    @Override
    public int d() {
        return b;
    }

    @Override
    public void b(int requiredCapacity) {
        if (a.length < requiredCapacity) {
            a = Arrays.copyOf(a, Math.max(requiredCapacity, a.length * 2));
        }
    }
}
