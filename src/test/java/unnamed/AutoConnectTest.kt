/*
 * Exercises auto-connect after boot on SDK 35. A boot broadcast should lead to a start intent for
 * the VPN service. tryAutoConnect and isAutoConnectAllowed should refuse when the privacy notice,
 * the setting for the given reason, a selected node, VPN consent, an app in Only mode, the
 * caller's wish or a disconnected status is missing. BootFixtures writes the catalog and flags
 * each test relies on into the shared 'sybetec' preferences. Started services are read back from
 * the shadow application's queue.
 */
package unnamed

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** Auto-connect after boot: the receiver's BootJob, tryAutoConnect and its refusal rules. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AutoConnectTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("sybetec", 0)

    /**
     * A null prepare result means VpnService.prepare returns no consent intent, so every test
     * starts with the VPN already approved.
     */
    @Before
    fun grantConsent() = ShadowVpnService.setPrepareResult(null)

    /**
     * VpnStatusHolder is shared static state; without this reset a test that publishes Connected
     * would make the next test's tryAutoConnect refuse as already connected.
     */
    @After
    fun reset() = VpnStatusHolder.publish(VpnStatus.Disconnected, ErrorReason.Idle)

    /**
     * Pops started services until the queue runs dry or one targets the VPN service. Services
     * queued before it are consumed, so each call only sees starts made since the last read.
     */
    private fun startedVpn(): Intent? = generateSequence { shadowOf(app).nextStartedService }
        .firstOrNull { it.component?.className == SybetecVpnService::class.java.name }

    @Test
    fun bootCompletedConnectsTheSelectedNode() = java.net.ServerSocket(0, 50, java.net.InetAddress.getLoopbackAddress()).use { server ->
        Thread { runCatching { while (true) server.accept().close() } }.apply { isDaemon = true }.start()
        BootFixtures.selectNode(app, server.localPort)
        BootFixtures.settings(app)
        // A stale startup message that a successful boot start must clear.
        prefs.edit().putString("startup.android.message.v1", "old").commit()
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        var started: Intent? = null
        // The receiver works asynchronously, so the test polls for up to 5 seconds, idling the
        // main looper between checks.
        val end = System.currentTimeMillis() + 5_000
        while (started == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            started = startedVpn()
            Thread.sleep(10)
        }
        assertEquals("boot", started!!.getStringExtra("automaticReason"))
        // The stop version in the intent must equal the holder's current value; the default of -1
        // makes a missing extra fail.
        assertEquals(VpnStatusHolder.stopVersion.get(), started.getLongExtra("automaticStopVersion", -1))
        // The node travels as JSON; decoding it back shows it is the loopback node from
        // BootFixtures.
        assertEquals("127.0.0.1", (JsonFormat(kotlinx.serialization.json.Json { ignoreUnknownKeys = true })
            .decode(ProxyNode.serializer(), started.getStringExtra("node")!!) as ProxyNode).server)
        assertNull(prefs.getString("startup.android.message.v1", null))
        // The boot setting is copied where the locked-boot receiver can read it.
        assertTrue(app.createDeviceProtectedStorageContext().getSharedPreferences("sybetec-boot-opt-in", 0)
            .getBoolean("enabled", false))
        // The system starts the service with that intent, and it connects.
        val service = Robolectric.buildService(SybetecVpnService::class.java, started).create().startCommand(0, 1).get()
        try {
            // Connecting may take longer, so this waits up to 10 seconds; if it fails, the
            // assertion message carries the whole app log.
            val connected = System.currentTimeMillis() + 10_000
            while (VpnStatusHolder.status.value != VpnStatus.Connected && System.currentTimeMillis() < connected) {
                ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
                Thread.sleep(10)
            }
            assertEquals(AppLogger.entries.value.joinToString("\n"), VpnStatus.Connected, VpnStatusHolder.status.value)
        } finally {
            // Runs even when the assertion fails, so the tunnel started by the service does not
            // outlive the test.
            service.stopTunnel()
        }
    }

    @Test
    fun theServiceIsToldTheKeyOfTheNodeItStartsNotTheOneShownInTheList() {
        // Catalog gets the shown node's plain key in one slot and the saved node's
        // subscription-qualified key in another; the start must follow the saved one.
        val saved = BootFixtures.selectNode(app)
        val shown = VlessNode("Shown", "NL", "127.0.0.1", 444, "b831381d-6324-4d53-ad4f-8cda48b30811", "",
            TcpTransport.INSTANCE, NoSecurity)
        val subscription = Subscription("s1", "https://example.invalid/sub", listOf(shown, saved), SubscriptionMeta(), 1L)
        AutoConnectManager.createSettings(app).saveCatalog(Catalog(listOf(subscription), NodeKeys.nodeKey(shown), "s1",
            NodeKeys.qualifiedKey(subscription, saved), emptyMap(), null))
        BootFixtures.settings(app)
        // The lambda is asked whether the start is still wanted; returning true lets it go ahead.
        assertTrue(AutoConnectManager.tryAutoConnect(app, "boot") { true })
        val started = startedVpn()!!
        assertTrue(started.getStringExtra("node")!!.contains("\"name\":\"Loopback\""))
        assertEquals(NodeKeys.qualifiedKey(subscription, saved), started.getStringExtra("serverKey"))
    }

    @Test
    fun isAutoConnectAllowedNeedsThePrivacyNoticeTheReasonsSettingAndANode() {
        val store = AutoConnectManager.createSettings(app)
        BootFixtures.settings(app)
        assertFalse("no node", AutoConnectManager.isAutoConnectAllowed(store, "boot"))
        BootFixtures.selectNode(app)
        assertTrue(AutoConnectManager.isAutoConnectAllowed(store, "boot"))
        assertFalse("launch setting off", AutoConnectManager.isAutoConnectAllowed(store, "launch"))
        assertFalse("other reason", AutoConnectManager.isAutoConnectAllowed(store, "resume"))
        // Because settings rewrites all three flags, privacy goes back to true here while boot is
        // turned off.
        BootFixtures.settings(app, boot = false, launch = true)
        assertFalse("boot setting off", AutoConnectManager.isAutoConnectAllowed(store, "boot"))
        assertTrue(AutoConnectManager.isAutoConnectAllowed(store, "launch"))
        BootFixtures.settings(app, privacy = false, launch = true)
        assertFalse("privacy notice not accepted", AutoConnectManager.isAutoConnectAllowed(store, "launch"))
    }

    @Test
    fun refusalsStartNothingAndSomeSayWhy() {
        BootFixtures.selectNode(app)
        // With the boot setting off, the refusal is silent and no startup message is written.
        BootFixtures.settings(app, boot = false)
        assertFalse(AutoConnectManager.tryAutoConnect(app, "boot") { true })
        assertNull(prefs.getString("startup.android.message.v1", null))

        BootFixtures.settings(app)
        // A non-null prepare intent means the VPN still needs the user's approval, so the call
        // refuses and stores a message asking the user to allow the VPN in a normal connection
        // first.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        assertFalse(AutoConnectManager.tryAutoConnect(app, "boot") { true })
        assertEquals("Для автоподключения сначала разрешите VPN при обычном подключении.",
            prefs.getString("startup.android.message.v1", null))

        ShadowVpnService.setPrepareResult(null)
        // Only mode with an empty app list would send no app through the VPN, so the call refuses
        // with a message asking for at least one app.
        prefs.edit().putString("application.rules.v1", kotlinx.serialization.json.Json.encodeToString(AppRules.serializer(),
            AppRules(ServiceMode.Only, emptyList()))).commit()
        assertFalse(AutoConnectManager.tryAutoConnect(app, "boot") { true })
        assertEquals("Для автоподключения выберите хотя бы одно приложение для VPN.",
            prefs.getString("startup.android.message.v1", null))

        prefs.edit().remove("application.rules.v1").commit()
        // The last two refusals write no new message; the final check shows that none of the calls
        // queued a service start.
        assertFalse("caller no longer wants it", AutoConnectManager.tryAutoConnect(app, "boot") { false })
        VpnStatusHolder.publish(VpnStatus.Connected, ErrorReason.Idle)
        assertFalse("already connected", AutoConnectManager.tryAutoConnect(app, "boot") { true })
        assertNull(startedVpn())
    }
}
