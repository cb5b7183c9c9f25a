// Stands in for kotlinx.serialization.KSerializer under its obfuscated name: a serializer of this type is a real
// KSerializer; of(serializer) hands a real one on under this type.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public interface ax0<T> extends KSerializer<T> {
    static <T> ax0<T> of(KSerializer<T> serializer) {
        if (serializer instanceof ax0) {
            return (ax0<T>) serializer;
        }
        return new ax0<T>() {
            @Override
            public SerialDescriptor getDescriptor() {
                return serializer.getDescriptor();
            }

            @Override
            public void serialize(Encoder encoder, T value) {
                serializer.serialize(encoder, value);
            }

            @Override
            public T deserialize(Decoder decoder) {
                return serializer.deserialize(decoder);
            }
        };
    }
}
