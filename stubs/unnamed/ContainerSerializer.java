// Stands in for the base of kotlinx.serialization's map serializers (a sealed library class Java cannot extend): the
// subclass supplies the container and reads each entry; this reads the structure the way the library does.
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;

public abstract class ContainerSerializer implements KSerializer {
    public abstract Object newContainer();

    public abstract int sizeOf(Object container);

    public abstract Iterator entries(Object value);

    public abstract int countEntries(Object value);

    public abstract void readEntry(CompositeDecoder decoder, int index, Object container);

    public abstract Object toBuilder(Object value);

    public abstract Object toCollection(Object container);

    @Override
    public Object deserialize(Decoder decoder) {
        Object container = newContainer();
        CompositeDecoder structure = decoder.beginStructure(getDescriptor());
        for (int index = structure.decodeElementIndex(getDescriptor()); index != CompositeDecoder.DECODE_DONE;
             index = structure.decodeElementIndex(getDescriptor())) {
            readEntry(structure, index, container);
        }
        structure.endStructure(getDescriptor());
        return container;
    }
}
