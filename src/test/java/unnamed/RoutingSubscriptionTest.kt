/*
 * Runs a JDK `HttpServer` on an ephemeral loopback port, with a Ktor OkHttp client against it, to
 * check how subscription routing is fetched and read into a policy. The `bodies` map decides each
 * response: a path with no entry answers 404. The "/sub" path also sends a `routing` header that
 * points back at "/routing" on the same server. `fetch` runs a `RoutingSubscriptionJob` as the
 * response block of a GET and keeps the outcome as a `Result`, so tests can check both a returned
 * link and the kind of failure. `stop` closes the client and the server after each test.
 */
package unnamed

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.InetSocketAddress
import kotlin.io.encoding.Base64

class RoutingSubscriptionTest {
    /**
     * Tests fill this map before fetching. The handler reads it on the server's thread for each
     * request.
     */
    private val bodies = mutableMapOf<String, ByteArray>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val body = bodies[exchange.requestURI.path]
            // The header URL uses the port the request arrived on, so it names this same server
            // whatever port was bound.
            if (exchange.requestURI.path == "/sub") exchange.responseHeaders.add("routing", "http://127.0.0.1:${exchange.localAddress.port}/routing")
            // Per `HttpServer`, a positive length sends a fixed Content-Length and -1 means no
            // body. A 5-byte body sends 5. An empty or missing body fails `takeIf` and sends -1,
            // and nothing is written.
            exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong()?.takeIf { it > 0 } ?: -1)
            exchange.responseBody.use { if (body != null) it.write(body) }
        }
        start()
    }
    private val client = HttpClient(OkHttp)
    /**
     * The assertions map this profile field by field. `GlobalProxy` "false" gives
     * `RoutingMode.Manual`, `ProxySites` gives `proxyDomains`, and `RouteOrder`
     * "block-proxy-direct" gives ["block", "proxy", "direct"].
     */
    private val profile = """{"Name":"Sub","GlobalProxy":"false","Geoipurl":"https://127.0.0.1/geoip.dat",
        "Geositeurl":"https://127.0.0.1/geosite.dat","DirectSites":["domain:ru"],"DirectIp":["geoip:ru"],
        "ProxySites":["geosite:google","full:example.org"],"ProxyIp":[],"BlockSites":["domain:ads.example"],"BlockIp":[],
        "DomainStrategy":"AsIs","RouteOrder":"block-proxy-direct"}"""

    @After
    fun stop() {
        client.close()
        server.stop(0)
    }

    /** RoutingSubscriptionJob kind 2 as the block of the routing request: the body becomes a routing link. */
    private fun fetch(path: String): Result<Any?> = runBlocking {
        // `execute` takes a suspend block over the response, so the job is used through that
        // function type.
        @Suppress("UNCHECKED_CAST")
        val block = RoutingSubscriptionJob(2, null, 2) as suspend (HttpResponse) -> Any?
        runCatching { client.prepareGet("http://127.0.0.1:${server.address.port}$path").execute(block) }
    }

    /** A subscription's routing (a JSON profile) is fetched, turned into a link and read into a policy. */
    @Test
    fun routingFromSubscriptionBecomesPolicy() {
        bodies["/routing"] = profile.toByteArray()
        val link = fetch("/routing").getOrThrow() as String
        assertTrue(link.startsWith("happ://routing/add/"))
        val routing = SubscriptionRouting.fromLink(link)!!
        val policy = routing.policy()
        assertEquals(RoutingMode.Manual, policy.mode)
        assertEquals(listOf("domain:ru"), policy.directDomains)
        assertEquals(listOf("geoip:ru"), policy.directIps)
        assertEquals(listOf("geosite:google", "full:example.org"), policy.proxyDomains)
        assertEquals(listOf("domain:ads.example"), policy.blockDomains)
        assertEquals("AsIs", policy.domainStrategy)
        assertEquals(listOf("block", "proxy", "direct"), policy.ruleOrder)
        assertEquals("https://127.0.0.1/geosite.dat", routing.geositeUrl)
    }

    /** A subscription whose routing header is a URL: the fetcher reads the routing behind it into the subscription. */
    @Test
    fun routingHeaderUrlOfASubscription() = runBlocking {
        bodies["/routing"] = profile.toByteArray()
        bodies["/sub"] = "vless://b831381d-6324-4d53-ad4f-8cda48b30811@localhost:443?security=none#Sub\n".toByteArray()
        val fetcher = ServiceHub(client, ClientInfo("id", "Android", "15", "Pixel", "1.1.27"))
        // `ServiceHub` fetches "/sub", follows its `routing` header to "/routing", and stores the
        // result in `meta.routingId`. That value must itself be a readable link, since it is
        // parsed back into a policy.
        val fetched = fetcher.fetch("http://127.0.0.1:${server.address.port}/sub")
        assertEquals(listOf("domain:ads.example"), SubscriptionRouting.fromLink(fetched.meta.routingId)!!.policy().blockDomains)
    }

    /** A body holding a link gives that link; other bodies, other statuses and bodies over 4 MiB fail. */
    @Test
    fun linkBodiesAndFailures() {
        val encoded = "happ://routing/add/" + Base64.Default.encode(profile.toByteArray())
        bodies["/link"] = "routing: $encoded\n".toByteArray()
        // The body wraps the link in a "routing: " prefix and a trailing newline, and `fetch`
        // yields exactly the encoded link.
        assertEquals(encoded, fetch("/link").getOrThrow())
        assertEquals("Sub", RoutingProfile.fromLink(encoded)!!.name)
        // A 404 and a body that is neither a link nor a profile both fail with
        // `DisplayableException`.
        assertTrue(fetch("/missing").exceptionOrNull() is DisplayableException)
        bodies["/text"] = "not a profile".toByteArray()
        assertTrue(fetch("/text").exceptionOrNull() is DisplayableException)
        // One byte over 4 MiB is 4 * 1024 * 1024 + 1 = 4194305 spaces. Only failure is required
        // here, of any type.
        bodies["/big"] = ByteArray(4 * 1024 * 1024 + 1) { ' '.code.toByte() }
        assertTrue(fetch("/big").isFailure)
        // A JSON array instead of an object parses to null rather than throwing.
        assertNull(RoutingProfile.parse("[1, 2]"))
    }
}
