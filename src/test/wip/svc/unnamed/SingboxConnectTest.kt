package unnamed

import android.app.Notification
import android.content.Intent
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import ru.sybetec.vpn.android.host.ShadowSybetecService
import ru.sybetec.vpn.android.vpn.SybetecVpnService

/** Connect and disconnect through the sing-box core: the service started with a node, a policy and app rules. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SingboxConnectTest {
    private val app = RuntimeEnvironment.getApplication()
    private val services = ArrayList<ServiceController<SybetecVpnService>>()

    @Before
    fun grantConsent() = ShadowVpnService.setPrepareResult(null)

    @After
    fun stopAll() {
        services.forEach { it.get().stopTunnel() }
        VpnStatusHolder.publish(VpnStatus.Disconnected, ErrorReason.Idle)
    }

    private fun node(port: Int) = VlessNode("Loopback", "DE", "127.0.0.1", port, "b831381d-6324-4d53-ad4f-8cda48b30811", "",
        TcpTransport.INSTANCE, NoSecurity)

    private fun start(intent: Intent, startId: Int): SybetecVpnService {
        val controller = Robolectric.buildService(SybetecVpnService::class.java, intent).create()
        services += controller
        controller.startCommand(0, startId)
        return controller.get()
    }

    private fun connectIntent(port: Int) = Intent(app, SybetecVpnService::class.java)
        .putExtra("node", Json.encodeToString(ProxyNode.serializer(), node(port)))
        .putExtra("policy", Json.encodeToString(RoutingPolicy.serializer(),
            RoutingPolicy.copy(RoutingPolicy.DEFAULT, null, listOf("domain:ru"), listOf("10.0.0.0/8"), null, null, null, null, null, false, 1 + 8 + 16 + 32 + 64 + 1024 + 2048)))
        .putExtra("applicationRules", Json.encodeToString(AppRules.serializer(), AppRules(3)))

    /** Lets the main looper and the background jobs run (the looper clock moving with them) until [done]. */
    private fun await(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun connectsThroughTheCoreAndStopsOnRequest() {
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { server ->
            Thread { runCatching { while (true) server.accept().close() } }.apply { isDaemon = true }.start()
            val service = start(connectIntent(server.localPort), 1)
            await(10_000) { VpnStatusHolder.status.value == VpnStatus.Connected }
            assertEquals(AppLogger.entries.value.joinToString("\n"), VpnStatus.Connected, VpnStatusHolder.status.value)

            val notification = shadowOf(service).lastForegroundNotification
            assertEquals("Подключено", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
            val core = ShadowSybetecService.coreOf(service.tunnelHolder.service)
            val proxy = core.outbound("proxy")
            assertEquals(listOf("vless", "127.0.0.1", "${server.localPort}", "b831381d-6324-4d53-ad4f-8cda48b30811"),
                listOf("type", "server", "server_port", "uuid").map { proxy[it]!!.jsonPrimitive.content })
            val dnsRules = core.config["dns"]!!.jsonObject["rules"]!!.jsonArray
            assertEquals("domestic", dnsRules[0].jsonObject["server"]!!.jsonPrimitive.content)
            assertTrue(core.running && core.tunFd >= 0)

            start(Intent(app, SybetecVpnService::class.java).setAction("ru.sybetec.vpn.action.STOP"), 2)
            await(5_000) { VpnStatusHolder.status.value == VpnStatus.Disconnected }
            assertEquals(VpnStatus.Disconnected, VpnStatusHolder.status.value)
            assertTrue(!core.running)
            assertNull(service.tunInterface)
        }
    }
}
