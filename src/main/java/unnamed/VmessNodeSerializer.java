/*
 * Serializes and deserializes VmessNode as nine elements: name, server, port and uuid are
 * required, while countryCode, alterId, encryption, transport and security are optional. The
 * descriptor is built once in the static block and shared by all three operations. Element indices
 * 0 to 8 tie together the descriptor, childSerializers, the decode switch and the encode calls, so
 * reordering one means reordering all of them; the transport and security serializers come from
 * VmessNode.childSerializers entries 7 and 8 and are resolved on use.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class VmessNodeSerializer implements GeneratedSerializer<Object> {

    /**
     * The single shared instance, which the descriptor built below takes as its serializer.
     */
    public static final VmessNodeSerializer INSTANCE = new VmessNodeSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The count of nine matches the elements added next; the second argument of addElement
        // marks an element as optional.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("ru.sybetec.vpn.core.model.ProxyNode.Vmess", INSTANCE, 9);
        serialDescriptor.addElement("name", false);
        serialDescriptor.addElement("countryCode", true);
        serialDescriptor.addElement("server", false);
        serialDescriptor.addElement("port", false);
        serialDescriptor.addElement("uuid", false);
        serialDescriptor.addElement("alterId", true);
        serialDescriptor.addElement("encryption", true);
        serialDescriptor.addElement("transport", true);
        serialDescriptor.addElement("security", true);

        descriptor = serialDescriptor;
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        Lazy[] lazySerializers = VmessNode.childSerializers;

        // countryCode is the only nullable element, so its string serializer is wrapped with
        // getNullable.
        KSerializer countryCodeSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);

        // A Lazy entry is created on its first getValue and reused after that.
        Object transportSerializer = lazySerializers[7].getValue();
        Object securitySerializer = lazySerializers[8].getValue();

        // The order must follow the descriptor: positions 3 and 5 hold the int serializers for
        // port and alterId.
        KSerializer[] serializers = {
                StringSerializer.INSTANCE, countryCodeSerializer, StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE,
                IntSerializer.INSTANCE, StringSerializer.INSTANCE, (KSerializer) transportSerializer, (KSerializer) securitySerializer
        };

        return serializers;
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        Lazy[] lazySerializers = VmessNode.childSerializers;

        // Fields not seen in the input keep these starting values, null or 0, and their mask bits
        // stay clear.
        String countryCode = null;
        Transport transport = null;
        NodeSecurity security = null;

        int alterId = 0;
        String name = null;
        String server = null;
        String uuid = null;
        String encryption = null;

        int port = 0;
        boolean reading = true;
        // one bit per field that was read
        int mask = 0;

        // The bit for element k is 1 << k, so reading only name, server, port and uuid leaves mask
        // = 1 + 4 + 8 + 16 = 29.
        while (reading) {
            int index = input.decodeElementIndex(desc);

            switch (index) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    reading = false;
                    continue;

                case 0:
                    name = input.decodeStringElement(desc, 0);
                    mask |= 1;
                    continue;

                case 1:
                    countryCode = (String) input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, countryCode);
                    mask |= 2;
                    continue;

                case 2:
                    server = input.decodeStringElement(desc, 2);
                    mask |= 4;
                    continue;

                case 3:
                    port = input.decodeIntElement(desc, 3);
                    mask |= 8;
                    continue;

                case 4:
                    uuid = input.decodeStringElement(desc, 4);
                    mask |= 16;
                    continue;

                case 5:
                    alterId = input.decodeIntElement(desc, 5);
                    mask |= 32;
                    continue;

                case 6:
                    encryption = input.decodeStringElement(desc, 6);
                    mask |= 64;
                    continue;

                case 7:
                    // transport and security are decoded with their lazily resolved serializers,
                    // and the current value is passed in as the previous one.
                    transport = (Transport) input.decodeSerializableElement(desc, 7, (KSerializer) lazySerializers[7].getValue(), transport);
                    mask |= 128;
                    continue;

                case 8:
                    security = (NodeSecurity) input.decodeSerializableElement(desc, 8, (KSerializer) lazySerializers[8].getValue(), security);
                    mask |= 256;
                    continue;

                // Any index outside 0 to 8 is rejected with UnknownFieldException.
                default:
                    throw new UnknownFieldException(index);
            }
        }

        // Must come after the loop, so the structure is closed before the node is built.
        input.endStructure(desc);

        // mask goes to the VmessNode constructor together with every decoded value.
        return new VmessNode(mask, name, countryCode, server, port, uuid, alterId, encryption, transport, security);
    }

    @Override
    public void serialize(Encoder encoder, Object o) {
        // o must be a VmessNode; any other type fails the cast.
        VmessNode value = (VmessNode) o;
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);

        Lazy[] lazySerializers = VmessNode.childSerializers;

        String name = value.name;
        NodeSecurity security = value.security;
        Transport transport = value.transport;
        String encryption = value.encryption;
        int alterId = value.alterId;

        // name, server, port and uuid are written every time, with no default check.
        output.encodeStringElement(desc, 0, name);

        // shouldEncodeElementDefault can force a field to be written even when it holds its
        // default. Otherwise a field equal to its default is skipped.
        boolean alwaysEncodeCountryCode = output.shouldEncodeElementDefault(desc, 1);
        String countryCode = value.countryCode;

        // null is countryCode's default, so it is written only when it is non-null or when writing
        // is forced.
        if (alwaysEncodeCountryCode || countryCode != null) {
            output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, countryCode);
        }
        output.encodeStringElement(desc, 2, value.server);
        output.encodeIntElement(desc, 3, value.port);
        output.encodeStringElement(desc, 4, value.uuid);

        boolean alwaysEncodeAlterId = output.shouldEncodeElementDefault(desc, 5);

        // alterId defaults to 0, so 0 is left out unless forced, while a value of 3 is always
        // written.
        if (alwaysEncodeAlterId || alterId != 0) {
            output.encodeIntElement(desc, 5, alterId);
        }

        boolean alwaysEncodeEncryption = output.shouldEncodeElementDefault(desc, 6);

        // encryption defaults to "auto", so "none" is always written and "auto" only when forced.
        if (alwaysEncodeEncryption || !Intrinsics.areEqual(encryption, "auto")) {
            output.encodeStringElement(desc, 6, encryption);
        }

        boolean alwaysEncodeTransport = output.shouldEncodeElementDefault(desc, 7);

        // A field equal to DefaultTransport.INSTANCE or DefaultSecurity.INSTANCE is skipped unless
        // shouldEncodeElementDefault forces it.
        if (alwaysEncodeTransport || !Intrinsics.areEqual(transport, TcpTransport.INSTANCE)) {
            output.encodeSerializableElement(desc, 7, (KSerializer) lazySerializers[7].getValue(), transport);
        }

        boolean alwaysEncodeSecurity = output.shouldEncodeElementDefault(desc, 8);

        if (alwaysEncodeSecurity || !Intrinsics.areEqual(security, NoSecurity.INSTANCE)) {
            output.encodeSerializableElement(desc, 8, (KSerializer) lazySerializers[8].getValue(), security);
        }

        // Closes the structure opened by encoder.beginStructure.
        output.endStructure(desc);
    }
}
