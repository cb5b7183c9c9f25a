// Compile-only: stands in for kotlinx.serialization's internal PrimitiveArrayBuilder (its members are internal,
// so a Java subclass can't override them); the base of DoubleArrayBuilder, which the program never runs.
package unnamed;

public abstract class PrimitiveBuilder {
    public abstract Object toArray();

    public abstract void ensureCapacity(int capacity);

    public abstract int size();
}
