// Stands in for kotlinx.serialization's SerialDescriptorImpl (the descriptor buildClassSerialDescriptor makes) under
// the name SerializerFactory uses; hands every question on to the real one built from the builder.
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialKind;

public final class ClassSerialDescriptor extends SerialDescriptorImpl {
    public ClassSerialDescriptor(String serialName, SerialKind kind, int elementsCount, List typeParameters,
                                 ClassDescriptorBuilder builder) {
        super(new kotlinx.serialization.descriptors.SerialDescriptorImpl(serialName, kind, elementsCount, typeParameters,
                builder.real), true);
    }
}
