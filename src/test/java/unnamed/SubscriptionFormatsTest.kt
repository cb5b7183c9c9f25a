package unnamed

import java.io.ByteArrayOutputStream
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules of each subscription format and the entries each refuses. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionFormatsTest {
    private fun read(body: String): List<Any?> = ProxyLinkParser.INSTANCE.parseSubscription(body)
    private fun b64(text: String) = Base64.getEncoder().encodeToString(text.toByteArray())
    /**
     * TLS with only a server name, no ALPN list, no fingerprint and the last flag false.
     */
    private fun tls(sni: String) = TlsSecurity(sni, emptyList(), null, false)

    /** A tt:// field: tag, length and value, each number a two-bit-prefixed varint (one byte below 64). */
    private fun ByteArrayOutputStream.field(tag: Int, value: ByteArray) = apply { write(tag); write(value.size); write(value) }

    @Test
    fun shareLinks() {
        val vmess = """{"v":"2","ps":"🇯🇵 Tokyo","add":"jp1.example.net","port":"443","id":"uuid-4","aid":"0","scy":"auto","net":"ws",
            "path":"/v","host":"cdn.jp","tls":"tls","sni":"jp1.example.net"}"""
        // The DNS field value: one length byte (7), then the seven bytes of the address text.
        val dns = ByteArrayOutputStream().apply { write(7); write("1.1.1.1".toByteArray()) }.toByteArray()
        // Tags 1, 2, 5, 6, 12 and 13 carry the host name, address, user, password, flagged name
        // and DNS list. Tag 9 carries the single byte 2, which the expected config reads as http3.
        // Every value is shorter than 64 bytes, so one length byte is enough.
        val tt = ByteArrayOutputStream().field(1, "vpn.example.org".toByteArray()).field(2, "vpn.example.org:443".toByteArray())
            .field(5, "user".toByteArray()).field(6, "pass".toByteArray()).field(9, byteArrayOf(2))
            .field(12, "🇩🇪 Berlin".toByteArray()).field(13, dns).toByteArray()
        // Entries are joined with newlines. Each refused line must drop out alone while the other
        // lines are still read.
        val body = listOf("vmess://" + b64(vmess),
            "hy2://pass@hy.example.net:443-450/?obfs=salamander&obfs-password=op&sni=hy.example.net#HY",
            "ss://" + b64("aes-256-gcm:pw") + "@ss.example.net:8388#SS",
            "ss://chacha20-ietf-poly1305:p%40ss@ss2.example.net:8389",
            "vless://u@x.example.net:443?type=xhttp&mode=packet-up&path=%2Fx&security=reality&pbk=PK&sid=01&sni=www.example.com#X",
            "tt://?" + Base64.getUrlEncoder().withoutPadding().encodeToString(tt),
            // Refused: Reality without a public key, no port, QUIC, an unknown scheme.
            "vless://u@r.example.net:443?security=reality#R", "vless://u@np.example.net#NP",
            "vless://u@q.example.net:443?type=quic#Q", "socks://u@s.example.net:1080",
            // Refused: a deep link of a newer version (field 0 above 1).
            "tt://?" + Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArrayOutputStream().field(0, byteArrayOf(2)).toByteArray() + tt)
        ).joinToString("\n")
        // In the expected results, the vmess name loses its flag, which becomes JP. The hysteria2
        // port range 443-450 becomes "443:450" alongside a fixed "20s". The ss userinfo can be
        // base64 or plain with percent escapes (p%40ss gives p@ss). An unnamed ss entry takes its
        // host as its name. Reality gets the fingerprint chrome when the link names none.
        assertEquals(listOf(
            VmessNode("Tokyo", "JP", "jp1.example.net", 443, "uuid-4", 0, "auto", WebSocketTransport("/v", "cdn.jp"), tls("jp1.example.net")),
            Hysteria2Node("HY", null, "hy.example.net", 443, "pass", "443:450", "salamander", "op", "20s", tls("hy.example.net")),
            ShadowsocksNode("SS", null, "ss.example.net", 8388, "aes-256-gcm", "pw", ""),
            ShadowsocksNode("ss2.example.net", null, "ss2.example.net", 8389, "chacha20-ietf-poly1305", "p@ss", ""),
            VlessNode("X", null, "x.example.net", 443, "u", "", XhttpTransport("/x", null, XhttpMode.PacketUp),
                RealitySecurity("www.example.com", "PK", "01", "", "chrome")),
            DeepLinkNode("Berlin", "DE", DeepLinkConfig("vpn.example.org", listOf("vpn.example.org:443"), "user", "pass", "🇩🇪 Berlin",
                null, true, false, null, "http3", false, null, listOf("1.1.1.1")))), read(body))
    }

    @Test
    fun xrayJson() {
        // Each outbound's name is remarks and its tag joined by " · ". The quic outbound and the
        // freedom outbound are expected to drop out.
        val body = """{"remarks":"Home","outbounds":[
            {"protocol":"trojan","tag":"a","settings":{"servers":[{"address":"t.example.net","port":443,"password":"p"}]},
             "streamSettings":{"network":"h2","security":"tls","httpSettings":{"path":"/h","host":["h1.example.net"]},
             "tlsSettings":{"serverName":"t.example.net","alpn":["h2"],"fingerprint":"firefox"}}},
            {"protocol":"vmess","tag":"b","settings":{"vnext":[{"address":"v.example.net","port":"8443","users":[{"id":"u5","alterId":2}]}]},
             "streamSettings":{"network":"httpupgrade","httpupgradeSettings":{"path":"/up","host":"up.example.net"}}},
            {"protocol":"vless","settings":{"vnext":[{"address":"q.example.net","port":443,"users":[{"id":"u6"}]}]},"streamSettings":{"network":"quic"}},
            {"protocol":"wireguard","tag":"wg","settings":{"secretKey":"sk","address":["10.0.0.2/32"],
             "peers":[{"endpoint":"[2001:db8::1]:51820","publicKey":"pk"}]}},
            {"protocol":"freedom","tag":"direct"}]}"""
        assertEquals(listOf(
            TrojanNode("Home · a", null, "t.example.net", 443, "p", HttpTransport("/h", listOf("h1.example.net")),
                TlsSecurity("t.example.net", listOf("h2"), "firefox", false)),
            VmessNode("Home · b", null, "v.example.net", 8443, "u5", 2, "auto", HttpUpgradeTransport("/up", "up.example.net"), NoSecurity),
            WireGuardNode("Home · wg", null, "2001:db8::1", 51820, "sk", "pk", listOf("10.0.0.2/32"), "", 1408)), read(body))
    }

    @Test
    fun singBoxJsonRefusesWhatTheModelCannotExpress() {
        // Of nine outbounds only the first and last are expected back. Multiplex, detour, early
        // data, a plugin, trojan without TLS, a network restriction and port 70000 each cause
        // refusal.
        val body = """{"outbounds":[
            {"type":"vless","tag":"ok","server":"ok.example.net","server_port":443,"uuid":"u7","tls":{"enabled":true,
             "server_name":"ok.example.net","utls":{"enabled":true,"fingerprint":"chrome"},"reality":{"enabled":true,"public_key":"PK","short_id":"1"}}},
            {"type":"vless","tag":"mux","server":"m.example.net","server_port":443,"uuid":"u","multiplex":{"enabled":true}},
            {"type":"vless","tag":"chain","server":"c.example.net","server_port":443,"uuid":"u","detour":"other"},
            {"type":"vmess","tag":"early","server":"e.example.net","server_port":443,"uuid":"u","transport":{"type":"ws","max_early_data":2048}},
            {"type":"shadowsocks","tag":"plug","server":"s.example.net","server_port":8388,"method":"aes-128-gcm","password":"p","plugin":"obfs-local"},
            {"type":"trojan","tag":"notls","server":"t.example.net","server_port":443,"password":"p"},
            {"type":"vless","tag":"net","server":"n.example.net","server_port":443,"uuid":"u","network":"tcp"},
            {"type":"vless","tag":"port","server":"p.example.net","server_port":70000,"uuid":"u"},
            {"type":"shadowsocks","tag":"🇸🇬 SS","server":"sg.example.net","server_port":8388,"method":"aes-128-gcm","password":"p"}]}"""
        // The Reality node takes its SNI from server_name and its fingerprint from utls. The flag
        // in the last tag becomes country SG and is stripped from the name.
        assertEquals(listOf(
            VlessNode("ok", null, "ok.example.net", 443, "u7", "", TcpTransport.INSTANCE, RealitySecurity("ok.example.net", "PK", "1", "", "chrome")),
            ShadowsocksNode("SS", "SG", "sg.example.net", 8388, "aes-128-gcm", "p", "")), read(body))
    }

    @Test
    fun badBase64AndInformationRows() {
        // Text that is neither links nor base64 gives an empty list, not an exception.
        assertEquals(emptyList<Any>(), read("!!!not base64!!!"))
        // Valid base64 that decodes to binary bytes also gives nothing.
        assertEquals(emptyList<Any>(), read(Base64.getEncoder().encodeToString(byteArrayOf(0, 1, 2, 3, 4, 5))))
        // Blank and indented rows are tolerated. Of the four links only the last is expected back,
        // and the rows using example.com, port 404 or a loopback address are dropped.
        val rows = "vless://u@example.com:443#Info\n\n  vless://u@real.example.net:404#Expired\ntrojan://p@127.0.0.1:443#Local\n" +
            "vless://u@real.example.net:443?security=none#Real"
        val real = VlessNode("Real", null, "real.example.net", 443, "u", "", TcpTransport.INSTANCE, NoSecurity)
        assertEquals(listOf(real), read(rows))
        // The same rows wrapped in base64 give the identical result.
        assertEquals(listOf(real), read(b64(rows)))
    }
}
