// Stands in for kotlinx.serialization's LongSerializer under the name SerializerFactory uses; hands on to it.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.LongSerializer;

public final class LongValueSerializer extends PrimitiveSerializer {
    public static final LongValueSerializer INSTANCE = new LongValueSerializer();
    public static final SerialDescriptor DESCRIPTOR = LongSerializer.INSTANCE.getDescriptor();

    private LongValueSerializer() {
        super(LongSerializer.INSTANCE);
    }
}
