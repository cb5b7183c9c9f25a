// Stands in for the concrete composite encoder under its obfuscated name (wraps the real one): y = encodeStringElement,
// v(index, value, descriptor) = encodeIntElement, x = encodeSerializableElement, n = encodeNullableSerializableElement,
// e = shouldEncodeElementDefault (the JSON encoders answer the same for every index, so index 0 is asked).
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

public final class wa2 extends av {
    public wa2(CompositeEncoder encoder) {
        super(encoder);
    }

    public void y(Descriptor descriptor, int index, String value) {
        encoder.encodeStringElement(descriptor, index, value);
    }

    public void v(int index, int value, Descriptor descriptor) {
        encoder.encodeIntElement(descriptor, index, value);
    }

    public void x(Descriptor descriptor, int index, ax0 serializer, Object value) {
        encoder.encodeSerializableElement(descriptor, index, serializer, value);
    }

    public void n(Descriptor descriptor, int index, ax0 serializer, Object value) {
        encoder.encodeNullableSerializableElement(descriptor, index, serializer, value);
    }

    public boolean e(Descriptor descriptor) {
        return encoder.shouldEncodeElementDefault(descriptor, 0);
    }

    /** encodeInlineElement, wrapped (u = encodeInlineElement). */
    public ka0 u(Descriptor descriptor, int index) {
        return new ka0(encoder.encodeInlineElement(descriptor, index));
    }
}
