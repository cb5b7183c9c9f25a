package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

import ru.sybetec.vpn.android.host.TrustTunnelEndpoint;
import ru.sybetec.vpn.android.host.TrustTunnelEndpoint.Link;

/** The tt:// link reader (ProxyLinkParser.parse with DeepLinkConfig's companion): what it takes and what it refuses. */
public class TrustTunnelLinkTest {
    /**
     * Sets the host name (1), one address with port (2), the user (5) and the password (6). Most
     * refusal cases start from this and change one field.
     */
    private static Link minimal() {
        return new Link().text(1, "vpn.test").text(2, "127.0.0.1:8443").text(5, "user").text(6, "secret");
    }

    private static DeepLinkConfig read(Link link) {
        return ((DeepLinkNode) ProxyLinkParser.parse(link.toString())).config;
    }

    @Test
    public void readsEveryField() throws Exception {
        byte[] certificate = TrustTunnelEndpoint.certificate();
        // Two entries, a plain address and a URL, each prefixed by its length.
        byte[] dns = concat(entry("1.1.1.1"), entry("https://dns.test/q"));
        // Version 1 in field 0 is accepted. A second field 2 adds a second address. Field 4 set to
        // 0 turns hasIpv6 off, fields 7 and 10 set to 1 turn skipVerification and antiDpi on, and
        // field 9 set to 2 selects http3.
        Link link = minimal().number(0, 1).text(2, "[::1]:443").text(3, "front.test").bytes(4, new byte[]{0})
                .bytes(7, new byte[]{1}).bytes(8, certificate).number(9, 2).bytes(10, new byte[]{1})
                .text(11, "abcd").text(12, "\uD83C\uDDE9\uD83C\uDDEA Berlin").bytes(13, dns);
        DeepLinkNode node = (DeepLinkNode) ProxyLinkParser.parse(link.toString());
        DeepLinkConfig config = node.config;
        // The flag at the start of field 12 becomes country DE and is stripped from the name.
        assertEquals("Berlin", node.name);
        assertEquals("DE", node.countryCode);
        assertEquals("vpn.test", config.hostname);
        assertEquals(Arrays.asList("127.0.0.1:8443", "[::1]:443"), config.addresses);
        assertEquals("user", config.username);
        assertEquals("secret", config.password);
        assertEquals("front.test", config.customSni);
        assertFalse(config.hasIpv6);
        assertTrue(config.skipVerification);
        assertEquals("http3", config.upstreamProtocol);
        assertTrue(config.antiDpi);
        assertEquals("abcd", config.clientRandom);
        assertEquals(Arrays.asList("1.1.1.1", "https://dns.test/q"), config.dnsUpstreams);
        // The DER certificate comes back as PEM that reads to the same certificate.
        assertTrue(config.certificate.startsWith("-----BEGIN CERTIFICATE-----\n"));
        // Reading the PEM text back as X.509 must give exactly the DER bytes that field 8 carried.
        assertArrayEquals(certificate, CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(config.certificate.getBytes(StandardCharsets.US_ASCII))).getEncoded());
    }

    @Test
    public void fillsDefaults() {
        DeepLinkNode node = (DeepLinkNode) ProxyLinkParser.parse(minimal().toString());
        DeepLinkConfig config = node.config;
        // Without field 12 the name falls back to the host name, and the port comes from the only
        // address, 8443.
        assertEquals("vpn.test", node.name);
        assertEquals(8443, node.port);
        assertTrue(config.hasIpv6);
        assertFalse(config.skipVerification);
        assertFalse(config.antiDpi);
        // Without field 9 the protocol is http2; the value 2 gives http3, and 3 is refused below.
        assertEquals("http2", config.upstreamProtocol);
        assertNull(config.certificate);
        assertNull(config.customSni);
        assertEquals(Collections.emptyList(), config.dnsUpstreams);
    }

    @Test
    public void refusesUnsupportedOrBrokenLinks() {
        // Each link breaks one rule, noted beside it.
        Link[] refused = {
                minimal().number(0, 2),                                   // a newer link version
                new Link().text(1, "vpn.test").text(5, "user").text(6, "secret"), // no server
                minimal().text(2, "127.0.0.1"),                           // server without a port
                minimal().text(2, "127.0.0.1:65536"),                     // port out of range
                minimal().text(2, "::1:443"),                             // IPv6 host without brackets
                minimal().text(2, "a b:443"),                             // white space in the host
                new Link().text(1, "vpn.test").text(2, "127.0.0.1:1").text(6, "secret"), // no user
                minimal().text(6, " "),                                   // blank password
                minimal().bytes(4, new byte[]{2}),                        // a flag that is neither 0 nor 1
                minimal().bytes(9, new byte[]{1, 0}),                     // a number with a byte left over
                minimal().number(9, 3),                                   // an unknown protocol
                minimal().bytes(8, new byte[]{0x31, 0x01, 0x00}),         // a certificate that is no DER SEQUENCE
                minimal().bytes(8, new byte[]{0x30, 0x05, 0x01}),         // a certificate cut short
                minimal().bytes(13, entry(" ")),                          // a blank DNS entry
        };
        for (Link link : refused) {
            // The link text is the assertion message, so a failing case names itself.
            assertNull(link.toString(), ProxyLinkParser.parse(link.toString()));
        }
        // An empty payload is refused.
        assertNull(ProxyLinkParser.parse("tt://?"));
        // A trailing character outside the URL-safe base64 alphabet is refused, not ignored.
        assertNull(ProxyLinkParser.parse(minimal() + "+"));
        String truncated = minimal().toString();
        // Dropping the last four characters cuts the payload short, which is refused.
        assertNull(ProxyLinkParser.parse(truncated.substring(0, truncated.length() - 4)));
    }

    /** One entry of the DNS list: its length, then its text. */
    private static byte[] entry(String text) {
        // UTF-8 bytes, so the length counts bytes, not characters.
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return concat(Link.varint(bytes.length), bytes);
    }

    /**
     * Joins the arrays end to end in argument order; with no parts it returns an empty array.
     */
    private static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            length += part.length;
        }
        byte[] out = new byte[length];
        int at = 0;
        for (byte[] part : parts) {
            System.arraycopy(part, 0, out, at, part.length);
            at += part.length;
        }
        return out;
    }
}
