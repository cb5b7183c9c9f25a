// Stands in for kotlinx.serialization.encoding.CompositeEncoder under its obfuscated name (wraps the real one):
// a = endStructure.
package unnamed;

import kotlinx.serialization.encoding.CompositeEncoder;

public class av {
    public final CompositeEncoder encoder;

    public av(CompositeEncoder encoder) {
        this.encoder = encoder;
    }

    public void a(Descriptor descriptor) {
        encoder.endStructure(descriptor);
    }
}
