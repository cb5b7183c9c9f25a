package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

/**
 * Compile-only: kotlinx.serialization's PrimitiveArraySerializer base, as UShortArraySerializer (a library copy the program never
 * runs) extends it: descriptor = the array's descriptor.
 */
public abstract class PrimitiveArraySerializer {
    public final ArrayTypeDescriptor descriptor;

    public PrimitiveArraySerializer(KSerializer primitiveSerializer) {
        this.descriptor = new ArrayTypeDescriptor(new SerialDescriptorImpl(primitiveSerializer.getDescriptor(), true));
    }

    public abstract int collectionSize(Object array);

    public abstract void readElement(CompositeDecoder decoder, int index, Object builder);

    public abstract Object toBuilder(Object array);

    public abstract Object empty();

    public abstract void writeContent(CompositeEncoder encoder, Object array, int size);
}
