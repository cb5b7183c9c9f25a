/*
 * kotlinx.serialization serializer for maps. Keys use PrimitiveSerializer and values use the
 * serializer passed to the constructor. Decoded maps are built into a LinkedHashMap, so entry
 * order follows the input. serialize writes each entry as two consecutive elements, the key at an
 * even index and the value at the next odd index. readEntry expects the decoder to report elements
 * in that same pairing.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Encoder;

public final class MapSerializer extends ContainerSerializer {
    /**
     * Serializer for the map values; the constructor also takes the value descriptor from it.
     */
    public final KSerializer descriptorSource;
    public final MapDescriptor descriptor;

    public MapSerializer(KSerializer valueSerializer) {
        super();
        this.descriptorSource = valueSerializer;
        // Pairs the primitive key descriptor with the value serializer's descriptor.
        this.descriptor = new MapDescriptor(PrimitiveSerializer.DESCRIPTOR, valueSerializer.getDescriptor());
    }

    @Override
    public final Object newContainer() {
        // The new container is also the builder that readEntry fills.
        return new LinkedHashMap();
    }

    @Override
    public final int sizeOf(Object container) {
        LinkedHashMap mapBuilder = (LinkedHashMap) container;
        mapBuilder.getClass();
        // Counts flattened elements: each entry contributes a key and a value, so 3 entries give
        // 6.
        return mapBuilder.size() * 2;
    }

    @Override
    public final Iterator entries(Object container) {
        Map entriesHolder = (Map) container;
        entriesHolder.getClass();
        return entriesHolder.entrySet().iterator();
    }

    @Override
    public final int countEntries(Object container) {
        Map entriesHolder = (Map) container;
        entriesHolder.getClass();
        // Returns the number of entries, not elements; compare sizeOf, which doubles this.
        return entriesHolder.size();
    }

    @Override
    public final void readEntry(CompositeDecoder compositeDecoder, int keyIndex, Object builderArg) {
        Map builder = (Map) builderArg;
        builder.getClass();
        PrimitiveSerializer keySerializer = PrimitiveSerializer.INSTANCE;
        MapDescriptor mapDescriptor = this.descriptor;
        // The key is decoded fresh, with no previous value.
        Object key = compositeDecoder.decodeSerializableElement(mapDescriptor, keyIndex, keySerializer, null);
        // After the key at keyIndex, the decoder must report the value at keyIndex + 1. Any other
        // index fails the read.
        int valueIndex = compositeDecoder.decodeElementIndex(mapDescriptor);
        // For example, a key at index 4 needs its value at index 5. A decoder that returns 6
        // fails, and both indices appear in the message.
        if (valueIndex != keyIndex + 1) {
            CheckUtils.fail("Value must follow key in a map, index for key: " + keyIndex + ", returned index for value: " + valueIndex);
            return;
        }
        // The previous value is looked up only when the key is already present and the value kind
        // is not primitive. Otherwise the new value simply replaces any old one.
        KSerializer valueSerializer = this.descriptorSource;
        // A repeated key of a non-primitive value type is decoded on top of the previous value.
        builder.put(key, (builder.containsKey(key) && !(valueSerializer.getDescriptor().getKind() instanceof PrimitiveKindType)) ? compositeDecoder.decodeSerializableElement(mapDescriptor, valueIndex, valueSerializer, MapUtils.previousValue(key, builder)) : compositeDecoder.decodeSerializableElement(mapDescriptor, valueIndex, valueSerializer, null));
    }

    @Override
    public final Descriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object toBuilder(Object container) {
        LinkedHashMap builderHolder = (LinkedHashMap) container;
        builderHolder.getClass();
        // Returns the same LinkedHashMap, so the container and the builder are one object.
        return builderHolder;
    }

    @Override
    public final void serialize(Encoder encoder, Object map) {
        countEntries(map);
        MapDescriptor mapDescriptor = this.descriptor;
        CompositeEncoder structure = encoder.beginStructure(mapDescriptor);
        Iterator it = entries(map);
        // Example: entries {a=1, b=2} are written at indices 0 and 1, then 2 and 3. index advances
        // by 2 per entry, and valueIndex is always index + 1.
        int index = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            int valueIndex = index + 1;
            PrimitiveSerializer keySerializer = PrimitiveSerializer.INSTANCE;
            // Requires the structure returned by beginStructure to be a CompositeEncoderImpl; any
            // other CompositeEncoder makes this cast throw ClassCastException.
            CompositeEncoderImpl compositeEncoderImpl = (CompositeEncoderImpl) structure;
            compositeEncoderImpl.encodeSerializableElement(mapDescriptor, index, keySerializer, key);
            index += 2;
            compositeEncoderImpl.encodeSerializableElement(mapDescriptor, valueIndex, this.descriptorSource, value);
        }
        // Closes the structure opened above. This also runs for an empty map, which writes no
        // elements.
        structure.endStructure(mapDescriptor);
    }

    @Override
    public final Object toCollection(Object obj) {
        throw null;
    }
}
