package unnamed;

/**
 * Compile-only: kotlinx.serialization's PrimitiveArraySerializer base under its obfuscated name, as np2 (a library
 * copy no job reaches) extends it: b = the array's descriptor; d = collection size, f = read one element, g = to
 * builder, j = empty collection, k = write the first elements.
 */
public abstract class op1 {
    public final ArrayTypeDescriptor b;

    public op1(ax0 primitiveSerializer) {
        this.b = new ArrayTypeDescriptor(new SerialDescriptorImpl(primitiveSerializer.getDescriptor(), true));
    }

    public abstract int d(Object array);

    public abstract void f(zu decoder, int index, Object builder);

    public abstract Object g(Object array);

    public abstract Object j();

    public abstract void k(av encoder, Object array, int size);
}
