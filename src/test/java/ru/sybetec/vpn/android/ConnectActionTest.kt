package ru.sybetec.vpn.android

import android.content.Context
import android.content.Intent
import java.net.InetAddress
import java.net.ServerSocket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import ru.sybetec.vpn.android.vpn.SybetecVpnService
import unnamed.CatalogStore
import unnamed.ConnectionStatus
import unnamed.FetchedSubscription
import unnamed.NoSecurity
import unnamed.PrefsAdapter
import unnamed.SubscriptionMeta
import unnamed.TcpTransport
import unnamed.VlessNode
import unnamed.VpnStatus
import unnamed.VpnStatusHolder

/** The tile's CONNECT: MainActivity gets the consent, the view model starts the service, Connected; the traffic figures. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ConnectActionTest {
    @Test
    fun connectActionConnectsTheSelectedServer() {
        val app = RuntimeEnvironment.getApplication()
        // A null prepare result makes VpnService.prepare report that consent was already given, so
        // no consent screen holds up the start.
        ShadowVpnService.setPrepareResult(null)
        // Port 0 lets the system choose a free loopback port. The daemon thread accepts and closes
        // connections until the socket closes, and then accept throws and runCatching ends the
        // loop.
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { server ->
            Thread { runCatching { while (true) server.accept().close() } }.apply { isDaemon = true }.start()
            val node = VlessNode("Loopback", "DE", "127.0.0.1", server.localPort, "b831381d-6324-4d53-ad4f-8cda48b30811", "",
                TcpTransport.INSTANCE, NoSecurity)
            // The catalog is written before the activity starts, so the view model finds this node
            // when it loads.
            CatalogStore(PrefsAdapter(app.getSharedPreferences("sybetec", Context.MODE_PRIVATE), 1))
                .saveSubscription("https://sub.example.org/s", FetchedSubscription(listOf(node), SubscriptionMeta()), 0L)
            val vm = Robolectric.buildActivity(MainActivity::class.java, Intent("ru.sybetec.vpn.action.CONNECT")).setup().get().getViewModel()
            // Robolectric does not run started services on its own, so the intent the activity
            // started is taken from the shadow application and the service is built from it.
            val service = Robolectric.buildService(SybetecVpnService::class.java, shadowOf(app).nextStartedService).create()
            service.startCommand(0, 1)
            // Polls for up to 10 s. Idling the main looper runs the posted state updates, and the
            // short sleep gives background threads time to move.
            val end = System.currentTimeMillis() + 10_000
            while (vm.connectionState.value.status != ConnectionStatus.Connected && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            assertEquals(VpnStatus.Connected, VpnStatusHolder.status.value)
            assertEquals(ConnectionStatus.Connected, vm.connectionState.value.status)
            // While connected, the ticker shows the rates and the connection time each second
            val tick = System.currentTimeMillis() + 2_500
            // Keeps the looper running for 2.5 s so the per-second ticker fires at least twice.
            // The duration pattern then accepts one to three seconds to allow for timing drift.
            while (System.currentTimeMillis() < tick) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            val shown = vm.connectionState.value
            // The whole shown state is the failure message, so a mismatch prints every field.
            assertTrue(shown.toString(), shown.duration!!.matches(Regex("00:00:0[1-3]")) && shown.trafficDown!!.endsWith("/s"))
            // Stops the tunnel while the listener is still open, before use closes it.
            service.get().stopTunnel()
        }
    }
}
