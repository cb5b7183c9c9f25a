package unnamed

import android.os.ParcelFileDescriptor
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.sybetec.vpn.android.host.TrustTunnelEndpoint
import ru.sybetec.vpn.android.vpn.SybetecVpnService

/** TunnelController with the core's stand-in and a loopback endpoint: connected within the wait, monitored, stopped. */
@RunWith(RobolectricTestRunner::class)
class TunnelControllerTest {
    private fun waitFor(condition: () -> Boolean) {
        repeat(250) { if (!condition()) Thread.sleep(20) }
        assertTrue(condition())
    }

    @Test
    fun connectsIsMonitoredAndStops() {
        TrustTunnelEndpoint("user", "secret").use { endpoint ->
            val node = ProxyLinkParser.parse(endpoint.link().toString()) as DeepLinkNode
            val service = Robolectric.buildService(SybetecVpnService::class.java).create().get()
            val connected = AtomicInteger()
            val exited = AtomicInteger()
            val controller = TunnelController(service) { connected.incrementAndGet() }
            val pipe = ParcelFileDescriptor.createPipe()
            runBlocking {
                controller.start(node, RoutingPolicy.DEFAULT, pipe[0], RULES, null, { exited.incrementAndGet() }, CoroutineScope(Dispatchers.IO))
            }
            assertEquals(2, controller.state)
            assertEquals(1, connected.get())
            assertEquals(1, endpoint.tunnels.get())

            // The endpoint going away ends the session: the core reports it, the monitor tells the service.
            endpoint.hangUp()
            waitFor { exited.get() == 1 }
            assertEquals(0, controller.state)

            controller.stop()
            assertTrue(controller.stopped)
            pipe.forEach { it.close() }
        }
    }

    @Test
    fun refusesACertificateThatDoesNotParse() {
        TrustTunnelEndpoint("user", "secret").use { endpoint ->
            // A DER SEQUENCE that is no certificate: the link reads, the controller refuses it before connecting.
            val link = endpoint.link().bytes(8, byteArrayOf(0x30, 0x03, 0x02, 0x01, 0x01)).toString()
            val node = ProxyLinkParser.parse(link) as DeepLinkNode
            val service = Robolectric.buildService(SybetecVpnService::class.java).create().get()
            val pipe = ParcelFileDescriptor.createPipe()
            val error = assertThrows(IllegalArgumentException::class.java) {
                runBlocking { TunnelController(service) {}.start(node, RoutingPolicy.DEFAULT, pipe[0], RULES, null, {}, this) }
            }
            assertEquals("Некорректный сертификат TrustTunnel", error.message)
            assertEquals(0, endpoint.tunnels.get())
            pipe.forEach { it.close() }
        }
    }

    private companion object {
        const val RULES = """{"version":1,"final":"proxy","domain_strategy":"IPIfNonMatch","rules":[]}"""
    }
}
