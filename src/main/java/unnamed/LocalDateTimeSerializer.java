/*
 * Serializes LocalDateTime as a string. serialize writes its toString form, and deserialize parses
 * the decoded string through LocalDateTimes.parse, so both sides must use the same text form. One
 * shared instance and one descriptor are kept as statics.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class LocalDateTimeSerializer implements KSerializer {
    public static final LocalDateTimeSerializer instance = new LocalDateTimeSerializer();
    public static final SerialDescriptorImpl descriptor = new SerialDescriptorImpl(CommonHelpers.newUniqueSerializerName("kotlinx.datetime.LocalDateTime"), true);

    @Override
    public final Object deserialize(Decoder decoder) {
        return LocalDateTimes.parse(LocalDateTime.Companion, decoder.decodeString());
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        encoder.encodeString(((LocalDateTime) obj).toString());
    }
}
