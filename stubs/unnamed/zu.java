// Stands in for kotlinx.serialization.encoding.CompositeDecoder under its obfuscated name (wraps the real one):
// k = decodeElementIndex, r = decodeStringElement, y = decodeIntElement, x = decodeSerializableElement,
// j = decodeNullableSerializableElement, a = endStructure.
package unnamed;

import kotlinx.serialization.encoding.CompositeDecoder;

public final class zu {
    public final CompositeDecoder decoder;

    public zu(CompositeDecoder decoder) {
        this.decoder = decoder;
    }

    public int k(Descriptor descriptor) {
        return decoder.decodeElementIndex(descriptor);
    }

    public String r(Descriptor descriptor, int index) {
        return decoder.decodeStringElement(descriptor, index);
    }

    public int y(Descriptor descriptor, int index) {
        return decoder.decodeIntElement(descriptor, index);
    }

    public Object x(Descriptor descriptor, int index, ax0 serializer, Object previous) {
        return decoder.decodeSerializableElement(descriptor, index, serializer, previous);
    }

    public Object j(Descriptor descriptor, int index, ax0 serializer, Object previous) {
        return decoder.decodeNullableSerializableElement(descriptor, index, serializer, previous);
    }

    public void a(Descriptor descriptor) {
        decoder.endStructure(descriptor);
    }

    /** decodeInlineElement, wrapped (e = decodeInlineElement). */
    public j10 e(Descriptor descriptor, int index) {
        return new j10(decoder.decodeInlineElement(descriptor, index));
    }
}
