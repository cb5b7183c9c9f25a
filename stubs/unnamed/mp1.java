// Stands in for kotlinx.serialization's PrimitiveArrayBuilder under its obfuscated name: d = position,
// b = ensureCapacity(requiredCapacity), c = ensureCapacity(position + 1).
package unnamed;

public abstract class mp1 {
    public abstract int d();

    public abstract void b(int requiredCapacity);

    public static void c(mp1 builder) {
        builder.b(builder.d() + 1);
    }
}
