package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class VmessNodeSerializer implements hh0 {

    public static final VmessNodeSerializer INSTANCE = new VmessNodeSerializer();

    private static final Descriptor descriptor;

    static {
        // Nine fields in this order. Each index matches its case in deserialize and its slot in
        // childSerializers.
        bo1 serialDescriptor = new bo1("ru.sybetec.vpn.core.model.ProxyNode.Vmess", INSTANCE, 9);
        serialDescriptor.l("name", false);
        // true marks a field that may be left out of the input.
        serialDescriptor.l("countryCode", true);
        serialDescriptor.l("server", false);
        serialDescriptor.l("port", false);
        serialDescriptor.l("uuid", false);
        serialDescriptor.l("alterId", true);
        serialDescriptor.l("encryption", true);
        serialDescriptor.l("transport", true);
        serialDescriptor.l("security", true);

        descriptor = serialDescriptor;
    }

    @Override
    public Descriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public ax0[] childSerializers() {
        sz0[] lazySerializers = VmessNode.childSerializers;

        // Slot 1 differs from the other string slots because countryCode may be null.
        Object iSerializer = n7.i(ab2.a);

        // Transport and security take their serializers from the lazy array at the same indices, 7
        // and 8.
        Object transportSerializer = lazySerializers[7].getValue();
        Object securitySerializer = lazySerializers[8].getValue();

        ax0[] serializers = {
                ab2.a, (ax0) iSerializer, ab2.a, dt0.a, ab2.a, dt0.a, ab2.a, (ax0) transportSerializer, (ax0) securitySerializer
        };

        return serializers;
    }

    @Override
    public Object deserialize(j10 decoder) {
        Descriptor desc = descriptor;
        zu input = decoder.c(desc);
        sz0[] lazySerializers = VmessNode.childSerializers;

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

        while (reading) {
            int index = input.k(desc);

            switch (index) {
                // -1 ends the loop once the input has no more fields.
                case -1:
                    reading = false;
                    continue;

                case 0:
                    name = input.r(desc, 0);
                    mask |= 1;
                    continue;

                case 1:
                    // The earlier value is passed back in for a field that occurs again.
                    countryCode = (String) input.j(desc, 1, ab2.a, countryCode);
                    mask |= 2;
                    continue;

                case 2:
                    server = input.r(desc, 2);
                    mask |= 4;
                    continue;

                case 3:
                    port = input.y(desc, 3);
                    mask |= 8;
                    continue;

                case 4:
                    uuid = input.r(desc, 4);
                    mask |= 16;
                    continue;

                case 5:
                    alterId = input.y(desc, 5);
                    mask |= 32;
                    continue;

                case 6:
                    encryption = input.r(desc, 6);
                    mask |= 64;
                    continue;

                case 7:
                    transport = (Transport) input.x(desc, 7, (ax0) lazySerializers[7].getValue(), transport);
                    mask |= 128;
                    continue;

                case 8:
                    security = (NodeSecurity) input.x(desc, 8, (ax0) lazySerializers[8].getValue(), security);
                    mask |= 256;
                    continue;

                // Any index outside 0 to 8 is rejected with dl2.
                default:
                    throw new dl2(index);
            }
        }

        input.a(desc);

        // mask tells VmessNode which fields were read. For example, name, server, port and uuid
        // alone give 1 + 4 + 8 + 16 = 29.
        return new VmessNode(mask, name, countryCode, server, port, uuid, alterId, encryption, transport, security);
    }

    @Override
    public void serialize(ka0 encoder, Object o) {
        VmessNode value = (VmessNode) o;
        Descriptor desc = descriptor;
        av output = encoder.c(desc);

        sz0[] lazySerializers = VmessNode.childSerializers;

        String name = value.name;
        NodeSecurity security = value.security;
        Transport transport = value.transport;
        String encryption = value.encryption;
        int alterId = value.alterId;

        wa2 writer = (wa2) output;

        // name, server, port and uuid are written every time.
        writer.y(desc, 0, name);

        // writer.e can force a field to be written even when it holds its default. Otherwise a
        // field equal to its default is skipped.
        boolean alwaysEncodeCountryCode = writer.e(desc);
        String countryCode = value.countryCode;

        // A null countryCode is left out.
        if (alwaysEncodeCountryCode || countryCode != null) {
            writer.n(desc, 1, ab2.a, countryCode);
        }
        writer.y(desc, 2, value.server);
        writer.v(3, value.port, desc);
        writer.y(desc, 4, value.uuid);

        boolean alwaysEncodeAlterId = writer.e(desc);

        // The default alterId is 0.
        if (alwaysEncodeAlterId || alterId != 0) {
            writer.v(5, alterId, desc);
        }

        boolean alwaysEncodeEncryption = writer.e(desc);

        // The default encryption is "auto".
        if (alwaysEncodeEncryption || !Intrinsics.areEqual(encryption, "auto")) {
            writer.y(desc, 6, encryption);
        }

        boolean alwaysEncodeTransport = writer.e(desc);

        // A field equal to DefaultTransport.INSTANCE or DefaultSecurity.INSTANCE is skipped unless
        // writer.e forces it.
        if (alwaysEncodeTransport || !Intrinsics.areEqual(transport, TcpTransport.INSTANCE)) {
            writer.x(desc, 7, (ax0) lazySerializers[7].getValue(), transport);
        }

        boolean alwaysEncodeSecurity = writer.e(desc);

        if (alwaysEncodeSecurity || !Intrinsics.areEqual(security, NoSecurity.INSTANCE)) {
            writer.x(desc, 8, (ax0) lazySerializers[8].getValue(), security);
        }

        // Closes the structure opened by encoder.c.
        output.a(desc);
    }
}
