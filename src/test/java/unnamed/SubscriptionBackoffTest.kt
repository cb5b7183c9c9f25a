/*
 * Seeds one saved subscription for a local test server, starts MainActivity and gives its view
 * model a fetcher that uses that server's client. The first refresh is expected to fail. A second
 * refresh at once must make no request. Backdating the recorded failure by 1800 s and serving a
 * valid body then lets a third refresh replace the node.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.sybetec.vpn.android.MainActivity

/** An automatic refresh that failed waits 1800 s before the same subscription is fetched again. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SubscriptionBackoffTest {
    @Test
    fun failedRefreshWaitsBeforeTheNextTry() = GeoTestServer().use { server ->
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("sybetec", 0)
        // Stored before the activity is built, so the flag is already set when setup runs.
        prefs.edit().putBoolean("privacy.notice.v1", true).commit()
        val url = server.url("/sub")
        val node = VlessNode("Old", "DE", "127.0.0.1", 1, "b831381d-6324-4d53-ad4f-8cda48b30811", "", TcpTransport.INSTANCE, NoSecurity)
        // The single node is named Old, which the final assertion expects to be gone.
        CatalogStore(PrefsAdapter(prefs, 1)).saveSubscription(url, FetchedSubscription(listOf(node), SubscriptionMeta()), 0L)
        val vm = Robolectric.buildActivity(MainActivity::class.java).setup().get().getViewModel()
        vm.fetcher = ServiceHub(server.client, ClientInfo("id", "Android", "15", "Pixel", "1.1.27"))
        runBlocking {
            vm.updateSubscriptions()
            val failures = server.hits("/sub")
            // Right after a failure the same URL must not be requested again, so the hit count
            // stays where it was.
            vm.updateSubscriptions()
            assertEquals(failures, server.hits("/sub"))
            // Backdates the failure by exactly the 1800 s wait, which makes the next refresh
            // allowed.
            vm.fetchHistory.failedAt[url] = VpnViewModel.nowSeconds() - 1800L
            server.routes["/sub"] = 200 to "vless://b831381d-6324-4d53-ad4f-8cda48b30811@localhost:443?security=none#New\n".toByteArray()
            vm.updateSubscriptions()
        }
        // Only New remains, so the refresh replaced Old rather than adding to it.
        assertEquals(listOf("New"), vm.store.subscriptions().flatMap { s -> s.nodes.map { it.name } })
    }
}
