// Stands in for kotlinx.serialization's PrimitiveArrayBuilder; the static ensureCapacity(builder) is its
// ensureCapacity() with the default, position + 1.
package unnamed;

public abstract class PrimitiveArrayBuilder {
    public abstract int getPosition();

    public abstract void ensureCapacity(int requiredCapacity);

    public static void ensureCapacity(PrimitiveArrayBuilder builder) {
        builder.ensureCapacity(builder.getPosition() + 1);
    }
}
