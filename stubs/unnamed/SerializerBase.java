// Stands in for the base of kotlinx.serialization's ArrayListSerializer (a sealed library class Java cannot extend):
// reading and writing are handed on to a real ArrayListSerializer of the same element serializer.
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;

public abstract class SerializerBase implements KSerializer {
    private final ArrayListSerializer real;

    protected SerializerBase(KSerializer element) {
        this.real = new ArrayListSerializer(element);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        return real.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        real.serialize(encoder, value);
    }
}
