/*
 * Wraps a serializer and exposes its descriptor, converted into a SerialDescriptorImpl once at
 * construction.
 */
package unnamed;

import java.util.Objects;

import kotlinx.serialization.KSerializer;

public final class SerializerDescriptorHolder extends SerializerBase {
    public final SerialDescriptorImpl descriptor;

    public SerializerDescriptorHolder(KSerializer serializer) {
        super(serializer);
        // Null check: a null serializer throws NullPointerException here, even if the super call
        // did not.
        serializer.getClass();
        // requireNonNull also rejects a serializer whose getDescriptor returns null.
        this.descriptor = new SerialDescriptorImpl(Objects.requireNonNull(serializer.getDescriptor()));
    }

    @Override
    public Descriptor getDescriptor() {
        return this.descriptor;
    }
}
