// Stands in for kotlinx.serialization.encoding.Decoder under its obfuscated name (wraps the real one):
// c = beginStructure.
package unnamed;

import kotlinx.serialization.encoding.Decoder;

public final class j10 {
    public final Decoder decoder;

    public j10(Decoder decoder) {
        this.decoder = decoder;
    }

    public zu c(Descriptor descriptor) {
        return new zu(decoder.beginStructure(descriptor));
    }

    /** decodeShort under its obfuscated name. */
    public short z() {
        return decoder.decodeShort();
    }
}
