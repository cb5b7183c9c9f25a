// Stands in for kotlinx.serialization.internal.GeneratedSerializer under its obfuscated name, as the generated
// serializers of the code implement it: their deserialize(j10) and serialize(ka0, value) get the real Decoder and
// Encoder wrapped.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;

public interface hh0 extends GeneratedSerializer<Object>, ax0<Object> {
    @Override
    Descriptor getDescriptor();

    Object deserialize(j10 decoder);

    void serialize(ka0 encoder, Object value);

    @Override
    default Object deserialize(Decoder decoder) {
        return deserialize(new j10(decoder));
    }

    @Override
    default void serialize(Encoder encoder, Object value) {
        serialize(new ka0(encoder), value);
    }

    @Override
    default KSerializer<?>[] typeParametersSerializers() {
        return new KSerializer[0];
    }
}
