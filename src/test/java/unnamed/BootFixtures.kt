/*
 * Writes what auto-connect reads: a one-node loopback catalog whose chosen key is the node's
 * subscription-qualified key, and the three boolean flags in the 'sybetec' preferences.
 */
package unnamed

import android.content.Context

/** A catalog with one loopback node, selected, and the settings auto-connect reads (prefs `sybetec`). */
object BootFixtures {
    /**
     * The port defaults to 443; the boot test passes a live loopback port so that connecting can
     * succeed.
     */
    fun selectNode(context: Context, port: Int = 443): ProxyNode {
        val node = VlessNode("Loopback", "DE", "127.0.0.1", port, "b831381d-6324-4d53-ad4f-8cda48b30811", "",
            TcpTransport.INSTANCE, NoSecurity)
        val subscription = Subscription("s1", "https://example.invalid/sub", listOf(node), SubscriptionMeta(), 1L)
        AutoConnectManager.createSettings(context).saveCatalog(
            Catalog(listOf(subscription), null, null, NodeKeys.qualifiedKey(subscription, node), emptyMap(), null))
        return node
    }

    /**
     * Every call writes all three flags with commit, so a flag left out takes its default instead
     * of keeping an earlier value.
     */
    fun settings(context: Context, privacy: Boolean = true, boot: Boolean = true, launch: Boolean = false) {
        context.getSharedPreferences("sybetec", 0).edit().putBoolean("privacy.notice.v1", privacy)
            .putBoolean("startup.android.boot.v1", boot).putBoolean("startup.android.launch.v1", launch).commit()
    }
}
