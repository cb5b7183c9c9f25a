/*
 * Checks that the app's latency probe records only servers that accept connections, and that
 * picking the fastest selects one of them. A subscription with two nodes is saved into the app's
 * preferences before `MainActivity` launches. One node is on a port that was just freed, the other
 * on a listening loopback socket. The test starts the logger, polls until `probing` clears, checks
 * which nodes have latencies, and then runs the `selectFastest` action.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.sybetec.vpn.android.MainActivity
import java.net.InetAddress
import java.net.ServerSocket

/** The latency probe times the servers that answer, and the fastest pick selects one of them. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ServerProbeTest {
    @Test
    fun fastestPickTakesAServerThatAnswered() {
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { listening ->
            val closed = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).run { close(); localPort }
            fun node(name: String, port: Int) =
                VlessNode(name, "DE", "127.0.0.1", port, "b831381d-6324-4d53-ad4f-8cda48b30811", "", TcpTransport.INSTANCE, NoSecurity)
            val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sybetec", 0)
            CatalogStore(PrefsAdapter(prefs, 1)).saveSubscription("https://sub.example.org/s",
                FetchedSubscription(listOf(node("Closed", closed), node("Open", listening.localPort)), SubscriptionMeta()), 0L)
            val vm = Robolectric.buildActivity(MainActivity::class.java).setup().get().getViewModel()
            // The selection starts on "Closed", so ending on "Open" shows that the fastest pick
            // moved it.
            assertEquals("Closed", vm.store.selectedNode()?.name)

            vm.logger.start()
            val deadline = System.currentTimeMillis() + 5000
            ShadowLooper.idleMainLooper()
            // The probe runs off the main thread. The loop sleeps and drains the main looper until
            // `probing` clears or the 5 s deadline passes.
            while (vm.nodeState.value.probing && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
            // Latency keys carry the node name after their last '|'. Only "Open" must have an
            // entry.
            assertEquals(listOf("Open"), vm.nodeState.value.latencies.keys.map { it.substringAfterLast('|') })
            ControlActionLambda(0, ServerActions(vm), ServerActions::class.java, "selectFastest", "selectFastest()V", 0, 18.toByte()).invoke()
            assertEquals("Open", vm.store.selectedNode()?.name)
        }
    }
}
