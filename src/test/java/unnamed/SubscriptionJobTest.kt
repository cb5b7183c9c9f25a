/*
 * Runs a JDK HttpServer on a loopback port. It serves the text stored in bodies for each path,
 * answers 500 for paths without one, and records each request's User-Agent and x-hwid headers. The
 * test fetches four subscriptions through ServiceHub over an OkHttp client and saves them in a
 * CatalogStore over the main preferences. It then builds fresh stores to check what persisted.
 * Later steps reuse the same server, store and preferences, so their order matters: a refresh
 * replaces nodes, a failed fetch leaves them alone, and selections and per-app rules are read back
 * by new stores.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.plugins.HttpTimeout
import java.net.InetSocketAddress
import java.util.Base64
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Job: a subscription served on loopback in each format is fetched, read, saved, refreshed and a node selected. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionJobTest {
    /**
     * Maps a path to its body. It is changed during the test to alter what the next fetch sees,
     * and removing an entry makes that path fail.
     */
    private val bodies = mutableMapOf<String, String>()
    /**
     * One entry per request in arrival order, so index 0 is the first fetch, of /links.
     */
    private val requests = mutableListOf<Map<String, String?>>()
    /**
     * Port 0 lets the system pick a free port. The server starts as soon as the test instance is
     * built and is stopped after each test.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests += mapOf("ua" to exchange.requestHeaders.getFirst("User-Agent"), "hwid" to exchange.requestHeaders.getFirst("x-hwid"))
            val body = bodies[exchange.requestURI.path]
            val bytes = (body ?: "gone").toByteArray()
            // Every response carries a profile-title header, failed ones included; the first saved
            // subscription's title is expected to come from it.
            exchange.responseHeaders.add("profile-title", "Test VPN")
            // The exact byte count is sent as the content length, so the client reads the body to
            // its end.
            exchange.sendResponseHeaders(if (body == null) 500 else 200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() = server.stop(0)

    private val vless = VlessNode("Frankfurt", "DE", "de1.example.net", 443, "uuid-1", "",
        WebSocketTransport("/ws", "cdn.example.net"), TlsSecurity("de1.example.net", emptyList(), null, false))
    private val trojan = TrojanNode("Amsterdam", "NL", "nl1.example.net", 8443, "secret", TcpTransport.INSTANCE,
        TlsSecurity("nl1.example.net", emptyList(), null, false))
    /**
     * Three rows: a percent-encoded flag name, a literal flag name, and a last row that is
     * expected to be dropped, since only the first two nodes are saved.
     */
    private val links = "vless://uuid-1@de1.example.net:443?type=ws&path=%2Fws&host=cdn.example.net&security=tls&sni=de1.example.net" +
        "#%F0%9F%87%A9%F0%9F%87%AA%20Frankfurt\n" +
        "trojan://secret@nl1.example.net:8443?security=tls&sni=nl1.example.net#\uD83C\uDDF3\uD83C\uDDF1 Amsterdam\n" +
        "vless://uuid-0@0.0.0.0:1?security=none#Expires 2030-01-01\n"
    /**
     * A vless Reality outbound over TCP plus a freedom outbound. Only the vless one comes back,
     * named from remarks with its flag turned into FI.
     */
    private val xray = """{"remarks":"🇫🇮 Helsinki","outbounds":[{"protocol":"vless","settings":{"vnext":[{"address":"fi1.example.net",
        "port":443,"users":[{"id":"uuid-2","flow":"xtls-rprx-vision"}]}]},"streamSettings":{"network":"tcp","security":"reality",
        "realitySettings":{"serverName":"www.example.com","publicKey":"pbk","shortId":"ab","fingerprint":"chrome"}}},{"protocol":"freedom"}]}"""
    private val helsinki = VlessNode("Helsinki", "FI", "fi1.example.net", 443, "uuid-2", "xtls-rprx-vision", TcpTransport.INSTANCE,
        RealitySecurity("www.example.com", "pbk", "ab", "", "chrome"))
    /**
     * A vmess outbound over gRPC with TLS plus a direct outbound. The node takes its name and
     * country US from the tag.
     */
    private val singbox = """{"outbounds":[{"type":"vmess","tag":"🇺🇸 New York","server":"us1.example.net","server_port":443,
        "uuid":"uuid-3","security":"auto","tls":{"enabled":true,"server_name":"us1.example.net"},
        "transport":{"type":"grpc","service_name":"svc"}},{"type":"direct","tag":"direct"}]}"""
    private val newYork = VmessNode("New York", "US", "us1.example.net", 443, "uuid-3", 0, "auto", GrpcSettings("svc"),
        TlsSecurity("us1.example.net", emptyList(), null, false))

    @Test
    fun fetchReadSaveRefreshSelect() = runBlocking {
        bodies["/links"] = links
        bodies["/b64"] = Base64.getEncoder().encodeToString(links.toByteArray())
        bodies["/xray"] = xray
        bodies["/singbox"] = singbox
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sybetec", 0)
        val store = CatalogStore(IteratorWrapper(prefs, 1.toByte()))
        val client = HttpClient(OkHttp) {
            install(HttpTimeout) { requestTimeoutMillis = 120_000; connectTimeoutMillis = 10_000; socketTimeoutMillis = 30_000 }
        }
        // These values come back in the request headers checked below: x-hwid carries the id, and
        // the User-Agent ends in the version.
        val fetcher = ServiceHub(client, ClientInfo("hwid-1", "Android", "15", "Google Pixel", "1.1.27"))
        // Each save is stamped 100, and the saved list is expected to keep this order of URLs.
        for (path in listOf("/links", "/b64", "/xray", "/singbox")) store.saveFetched(base + path, fetcher.fetch(base + path), 100L)

        // A fresh store on the same preferences shows what was persisted rather than what is held
        // in memory.
        val saved = CatalogStore(IteratorWrapper(prefs, 1.toByte())).subscriptions().map { it as Subscription }
        assertEquals(listOf("/links", "/b64", "/xray", "/singbox").map { base + it }, saved.map { it.url })
        // The plain and the base64 link lists give the same two nodes.
        assertEquals(listOf(listOf(vless, trojan), listOf(vless, trojan), listOf(helsinki), listOf(newYork)), saved.map { it.nodes })
        assertEquals("Test VPN", saved[0].meta.title)
        assertEquals(mapOf("ua" to "EXAMPLE-APP/1.1.27", "hwid" to "hwid-1"), requests[0])

        // Refresh: the server now lists one node; the subscription keeps its id and its nodes are replaced.
        bodies["/links"] = links.lines()[1]
        // /links now serves only the trojan row, saved under the same URL at time 200.
        store.saveFetched("$base/links", fetcher.fetch("$base/links"), 200L)
        val refreshed = store.subscriptions()[0] as Subscription
        assertEquals(listOf(trojan), refreshed.nodes)
        // The same id and the new timestamp show the entry was updated in place, which is why
        // index 0 still finds it.
        assertEquals(saved[0].id, refreshed.id)
        assertEquals(200L, refreshed.updatedAt)

        // A failing fetch throws before anything is saved: the nodes stay.
        bodies.remove("/xray")
        // With its body removed, /xray answers 500 and fetch throws, so nothing is passed to the
        // store.
        assertThrows(Exception::class.java) { runBlocking { fetcher.fetch("$base/xray") } }
        assertEquals(listOf(helsinki), (store.subscriptions()[2] as Subscription).nodes)

        // The selection survives a new store on the same preferences.
        val tag = NodeKeys.of(saved[3], newYork)
        store.selectNode(tag)
        val reopened = CatalogStore(IteratorWrapper(prefs, 1.toByte()))
        assertEquals(tag, reopened.selectedKey())
        assertEquals(newYork, reopened.selectedNode())
        // The server saved for auto-connect (by tag) too.
        store.selectTag(NodeKeys.of(saved[2], helsinki))
        assertEquals(helsinki, CatalogStore(IteratorWrapper(prefs, 1.toByte())).savedNode())

        // The per-app rules are read back from application.rules.v1.
        val rules = AppRules(ServiceMode.Bypass, listOf("org.example.bank"))
        // Written straight into the preferences with the store's own Json instance, so the
        // encoding matches what loadAppSelection decodes.
        prefs.edit().putString("application.rules.v1", (reopened.json as Json).encodeToString(AppRules.serializer(), rules)).commit()
        assertEquals(rules, reopened.loadAppSelection())
        client.close()
    }
}
