// Stands in for kotlinx.serialization.encoding.Encoder under its obfuscated name (wraps the real one):
// c = beginStructure.
package unnamed;

import kotlinx.serialization.encoding.Encoder;

public final class ka0 {
    public final Encoder encoder;

    public ka0(Encoder encoder) {
        this.encoder = encoder;
    }

    public av c(Descriptor descriptor) {
        return new wa2(encoder.beginStructure(descriptor));
    }

    /** encodeShort under its obfuscated name. */
    public void h(short value) {
        encoder.encodeShort(value);
    }
}
