/*
 * Serves fixed bodies over HTTPS on a loopback port for geo-file tests, and builds minimal
 * protobuf geo files to serve. Tests fill routes before sending requests; the handler counts each
 * path in hits, then answers with that route's status and body. The TLS context is made once per
 * run with the JDK's keytool and is shared by every instance. The Ktor client trusts the same
 * store, so it accepts the self-signed certificate. close stops the server and releases the
 * client.
 */
package unnamed

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/** An HTTPS server on 127.0.0.1 (a self-signed certificate made by keytool) and a Ktor client that trusts it. */
class GeoTestServer : AutoCloseable {
    /** path -> (status, body); a missing path answers 404. */
    val routes = ConcurrentHashMap<String, Pair<Int, ByteArray>>()
    /**
     * Counts every request per path, including those answered with 404.
     */
    val hits = ConcurrentHashMap<String, AtomicInteger>()
    private val server: HttpsServer
    val client: HttpClient

    init {
        // Port 0 lets the system pick a free port, which url reads back.
        server = HttpsServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val (ssl, trust) = tls
        server.httpsConfigurator = HttpsConfigurator(ssl)
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path
            hits.getOrPut(path) { AtomicInteger() }.incrementAndGet()
            val (status, body) = routes[path] ?: (404 to ByteArray(0))
            // A length of -1 tells the JDK server to send no body; any other value must be the
            // exact number of bytes written.
            exchange.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        client = HttpClient(OkHttp) { engine { config { sslSocketFactory(ssl.socketFactory, trust) } } }
    }

    fun url(path: String) = "https://127.0.0.1:${server.address.port}$path"

    fun hits(path: String) = hits[path]?.get() ?: 0

    override fun close() {
        client.close()
        server.stop(0)
    }

    /**
     * field writes a key byte of (tag shl 3) or 2, the length-delimited wire type; for example,
     * tag 1 gives 0x0A, the first byte the updater checks for. The length is a single byte, so
     * each body must stay under 128 bytes to be a valid varint. In geosite, key 8 is field 1 as a
     * varint holding the domain type. In geoip, key 16 is field 2 as a varint holding the prefix
     * length 8 after the four address bytes.
     */
    companion object {
        /** One key pair and certificate for the whole run (keytool takes a while). */
        private val tls by lazy {
            // The folder and store are deleted when the JVM exits; the store must exist before it
            // is loaded below.
            val dir = kotlin.io.path.createTempDirectory("geo-tls").toFile().apply { deleteOnExit() }
            val store = File(dir, "server.p12").apply { deleteOnExit() }
            val keytool = ProcessBuilder(
                File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "geo",
                "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", store.path, "-storepass", "secret", "-keypass", "secret",
            ).redirectErrorStream(true).start()
            // A non-zero exit stops with keytool's combined output as the message.
            check(keytool.waitFor() == 0) { keytool.inputStream.readBytes().decodeToString() }
            val keys = KeyStore.getInstance("PKCS12").apply { store.inputStream().use { load(it, "secret".toCharArray()) } }
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keys, "secret".toCharArray()) }
            // Trust comes from the same key store, so the only trusted certificate is the one just
            // made.
            val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }
            // Returns the context, used by the server, and the single X509 trust manager that
            // OkHttp's sslSocketFactory needs alongside the factory.
            SSLContext.getInstance("TLS").apply { init(kmf.keyManagers, tmf.trustManagers, null) } to
                tmf.trustManagers.single() as X509TrustManager
        }

        /** A protobuf string field (tag, length, bytes). */
        fun field(tag: Int, bytes: ByteArray): ByteArray = byteArrayOf(((tag shl 3) or 2).toByte(), bytes.size.toByte()) + bytes

        /** A geosite.dat (GeoSiteList) with one category: [domains] of type Domain (2) or Full (3). */
        fun geosite(category: String, vararg domains: Pair<Int, String>): ByteArray =
            field(1, field(1, category.toByteArray()) + domains.fold(ByteArray(0)) { acc, (type, value) ->
                acc + field(2, byteArrayOf(8, type.toByte()) + field(2, value.toByteArray()))
            })

        /** A geoip.dat (GeoIPList) with one country and one /8 range. */
        fun geoip(country: String): ByteArray =
            field(1, field(1, country.toByteArray()) + field(2, field(1, byteArrayOf(10, 0, 0, 0)) + byteArrayOf(16, 8)))
    }
}
