/*
 * Builds a CatalogStore on the 'sybetec' preferences and a ServiceHub over it, then moves through
 * three states. Nothing saved gives the default policy; a subscription with a routing link gives a
 * Manual policy built from the linked profile; a saved user policy overrides that until it is
 * cleared. hub.policy() reflects each store change with no other call in between.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.io.encoding.Base64

/** The routing in force: the user's rules for the selected subscription, else its routing link, else the preset. */
@RunWith(RobolectricTestRunner::class)
class RoutingSelectionTest {
    @Test
    fun userRulesThenSubscriptionRoutingThenDefault() {
        val store = CatalogStore(IteratorWrapper(RuntimeEnvironment.getApplication().getSharedPreferences("sybetec", 0), 1.toByte()))
        val hub = ServiceHub(store)
        assertEquals(RoutingPolicy.DEFAULT, hub.policy())
        assertNull(hub.sourceRouting)

        val profile = """{"Name":"Sub","GlobalProxy":"false","Geositeurl":"https://127.0.0.1/geosite.dat",
            "DirectSites":["domain:ru"],"ProxySites":["geosite:google"]}"""
        // The link is a fixed prefix followed by the Base64 of the profile JSON, and it is passed
        // in the subscription's meta.
        val link = "happ://routing/add/" + Base64.Default.encode(profile.toByteArray())
        val node = TrojanNode("Amsterdam", "NL", "nl1.example.net", 8443, "secret", TcpTransport.INSTANCE,
            TlsSecurity("nl1.example.net", emptyList(), null, false))
        store.saveSubscription("https://127.0.0.1/sub", FetchedSubscription(listOf(node), SubscriptionMeta("Sub", null, link, null, null)), 1L)
        assertEquals(link, (hub.sourceRouting as SubscriptionRouting).link)
        // With GlobalProxy "false" the mode is Manual, and the profile's site lists become the
        // rule lists.
        assertEquals(RoutingMode.Manual, hub.policy().mode)
        assertEquals(listOf("geosite:google"), hub.buildRuleOptions().proxyDomains)
        // The geosite URL comes from the profile; the profile gives no geoip URL, so the first
        // value is null.
        assertEquals(null to "https://127.0.0.1/geosite.dat", hub.resolveGeoRules())

        // A user policy based on the current one, with the mode switched to All.
        val mine = RoutingPolicy.copy(hub.policy(), RoutingMode.All, null, null, null, null, null, null, null, false, 2046)
        store.setActiveRoutingPolicy(mine)
        assertEquals(mine, hub.policy())
        // Even under the user's policy, the geosite URL still comes from the subscription's
        // profile.
        assertEquals("https://127.0.0.1/geosite.dat", hub.geoUrls().geositeUrl)
        // Clearing the user policy brings back the subscription's Manual routing.
        store.setActiveRoutingPolicy(null)
        assertEquals(RoutingMode.Manual, hub.policy().mode)
    }
}
