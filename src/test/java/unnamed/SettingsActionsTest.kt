/*
 * Launches `MainActivity` over a saved one-node subscription and drives the settings, routing,
 * server and logs actions through the same lambda objects the screens build. After each call it
 * checks the app's preferences and the view model's state. `launch` writes the subscription
 * through `CatalogStore` before the activity starts, so the view model finds a node on creation.
 * Each test expects an action to do two things. It must persist or clear its stored value, and it
 * must republish the result in the matching state flow, or in the fetcher where that is used.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ru.sybetec.vpn.android.MainActivity

/** The settings and routing screens' actions as the screens build them, on the launched app's view model. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingsActionsTest {
    /**
     * The tests use the same "sybetec" preferences file the app reads, with the keys named in the
     * assertions.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("sybetec", 0)

    private fun launch(): VpnViewModel {
        val node = VlessNode("Loopback", "DE", "127.0.0.1", 1, "b831381d-6324-4d53-ad4f-8cda48b30811", "", TcpTransport.INSTANCE, NoSecurity)
        CatalogStore(PrefsAdapter(prefs, 1)).saveSubscription("https://sub.example.org/s", FetchedSubscription(listOf(node), SubscriptionMeta()), 0L)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().getViewModel()
    }

    @Test
    fun settingsTogglesAreStoredAndShown() {
        val vm = launch()
        val controller = SettingsController(vm)
        ControlActionLambda(controller, 21.toByte()).invoke("Agent/1.0")
        // This value contains CR LF. The assertions below show the stored, fetched and shown user
        // agent all stay "Agent/1.0", so a value that would split a header is not kept.
        ControlActionLambda(controller, 21.toByte()).invoke("Bad\r\nHeader: x")
        ControlActionLambda(controller, 22.toByte()).invoke(true)
        // A startup message key is written first so that the next call can be checked to have
        // removed it.
        prefs.edit().putString("startup.android.message.v1", "m").apply()
        ControlActionLambda(controller, 20.toByte()).invoke(true)
        assertEquals("Agent/1.0", prefs.getString("client.userAgent", null))
        assertEquals("Agent/1.0", vm.fetcher.userAgent)
        assertEquals("Agent/1.0", vm.settingsState.value.userAgent)
        assertTrue(prefs.getBoolean("client.darkTheme", false) && vm.settingsState.value.darkTheme)
        assertTrue(prefs.getBoolean("startup.android.launch.v1", false) && vm.settingsState.value.startupOnLaunch)
        assertTrue(!prefs.contains("startup.android.message.v1"))

        // The id is read before the reset so the new one can be shown to differ.
        val oldId = prefs.getString("device.hwid", null)
        ClickActionLambda(controller, 21.toByte()).invoke()
        val newId = prefs.getString("device.hwid", null)
        assertNotEquals(oldId, newId)
        // The new id must match in three places: preferences, the settings state and the fetcher's
        // `ClientInfo`. So the fetcher's identity is rebuilt, not only the stored string.
        assertEquals(newId, vm.settingsState.value.deviceId)
        assertEquals(newId, (vm.fetcher.identity as ClientInfo).hwid)
    }

    @Test
    fun routingFieldEditsAreSavedAndResetToTheSubscription() {
        val vm = launch()
        val actions = SettingsActions(vm)
        // The state keeps the typed text verbatim, including spaces and the final newline. The
        // saved user routing splits it into trimmed, non-empty lines: "domain:a.example\n
        // domain:b.example \n" gives two entries.
        ActionLambda(1, actions, SettingsActions::class.java, "onDirectDomainsChange", "onDirectDomainsChange(Ljava/lang/String;)V", 0, 13.toByte())
            .invoke("domain:a.example\n domain:b.example \n")
        ActionLambda(1, actions, SettingsActions::class.java, "onBlockIpsChange", "onBlockIpsChange(Ljava/lang/String;)V", 0, 11.toByte())
            .invoke("203.0.113.0/24")
        assertEquals("domain:a.example\n domain:b.example \n", vm.routingState.value.directDomains)
        val saved = vm.store.userRouting()!!
        assertEquals(listOf("domain:a.example", "domain:b.example"), saved.directDomains)
        assertEquals(listOf("203.0.113.0/24"), saved.blockIps)

        // Resetting to the panel removes the user routing, and the shown direct domains fall back
        // to `RoutingPolicy.DEFAULT`'s list joined by newlines.
        ControlActionLambda(0, actions, SettingsActions::class.java, "onResetToPanel", "onResetToPanel()V", 0, 15.toByte()).invoke()
        assertEquals(null, vm.store.userRouting())
        assertEquals(RoutingPolicy.DEFAULT.directDomains.joinToString("\n"), vm.routingState.value.directDomains)
    }

    @Test
    fun privacyNoticeAcceptImportsThePendingLinkOnce() {
        val vm = launch()
        // The pending URL points at loopback port 1. The test checks only that accepting records
        // the notice, marks the state ready and consumes the URL.
        vm.pendingImportUrl = "https://127.0.0.1:1/none"
        ControlActionLambda(0, vm, VpnViewModel::class.java, "acceptPrivacy", "acceptPrivacy()V", 0, 13.toByte()).invoke()
        assertTrue(prefs.getBoolean("privacy.notice.v1", false) && vm.settingsState.value.ready)
        assertEquals(null, vm.pendingImportUrl)
    }

    @Test
    fun bootAutoConnectIsSavedOffTheMainThreadAndCoreLogOpensForAnHour() {
        val vm = launch()
        // The first call sets `bootSaving` at once. The second call, made while saving, is
        // dropped, so the stored value must end true.
        ControlActionLambda(SettingsController(vm), 18.toByte()).invoke(true)
        assertTrue(vm.settingsState.value.bootSaving)
        ControlActionLambda(SettingsController(vm), 18.toByte()).invoke(false) // dropped while saving
        val end = System.currentTimeMillis() + 5_000
        // The save runs off the main thread, so the loop advances the looper in 50 ms steps until
        // `bootSaving` clears or 5 s pass.
        while (vm.settingsState.value.bootSaving && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
        assertTrue(prefs.getBoolean("startup.android.boot.v1", false) && vm.settingsState.value.startupOnBoot)

        val before = System.currentTimeMillis()
        ActionLambda(1, LogsActions(vm), LogsActions::class.java, "onCoreLogChange", "onCoreLogChange(Z)V", 0, 5.toByte()).invoke(true)
        val until = prefs.getLong("coreLogUntil", 0L)
        // The end time must lie between one hour (3,600,000 ms) after the moment before the call
        // and one hour after now.
        assertTrue(until >= before + 3_600_000L && until <= System.currentTimeMillis() + 3_600_000L)
    }

    @Test
    fun fastestServerIsTheFirstOfTheQuickestSuccessfulProbes() {
        val vm = launch()
        val nodes = listOf("A", "B", "C").mapIndexed { i, name ->
            VlessNode(name, "DE", "127.0.0.$i", 443, "b831381d-6324-4d53-ad4f-8cda48b30811", "", TcpTransport.INSTANCE, NoSecurity)
        }
        vm.store.saveSubscription("https://sub.example.org/s", FetchedSubscription(nodes, SubscriptionMeta()), 0L)
        // The refresh makes `nodeState` list the three saved nodes, whose keys index the results
        // map.
        vm.refreshSubscriptions()
        val keys = vm.nodeState.value.nodes.map { it.key }
        val results = vm.logger.results
        // Results are written straight into the logger's map. A gets 120 ms, while B and C tie at
        // 80 ms.
        results[keys[0]] = CheckSuccess(120)
        results[keys[1]] = CheckSuccess(80)
        results[keys[2]] = CheckSuccess(80)
        ControlActionLambda(0, ServerActions(vm), ServerActions::class.java, "onFastest", "onFastest()V", 0, 18.toByte()).invoke()
        // Of the tied quickest results, B, the earlier in list order, is selected.
        assertEquals(keys[1], vm.store.selectedKey())
    }

    @Test
    fun coreLogIsSharedAndLogIsCleared() {
        val vm = launch()
        val actions = LogsActions(vm)
        // Wraps the `onLogs` lambda with the given kind byte. Each kind is checked only by its
        // effect below.
        fun logs(kind: Int) = ControlActionLambda(0, actions, LogsActions::class.java, "onLogs", "onLogs()V", 0, kind.toByte()).invoke()
        // A line is logged first so the final clearing has something to remove.
        AppLogger.log(LogLevel.Warn, "probe line")
        logs(10) // an empty core log shares nothing
        assertEquals(null, shadowOf(app).nextStartedActivity)
        debugLogFile(app).apply { parentFile!!.mkdirs(); writeText("core\n") }
        // Once the core log file holds "core\n", the same call starts a chooser. Its wrapped
        // `ACTION_SEND` intent streams exactly that content through the content resolver.
        logs(10)
        val chooser = shadowOf(app).nextStartedActivity
        val send = chooser.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
        assertEquals(android.content.Intent.ACTION_SEND, send.action)
        assertEquals("core\n", app.contentResolver.openInputStream(
            send.getParcelableExtra(android.content.Intent.EXTRA_STREAM, android.net.Uri::class.java)!!)!!.reader().readText())

        // After this call, `AppLogger.logLines` is empty despite the line logged earlier.
        logs(12)
        assertEquals(emptyList<String>(), AppLogger.logLines.value)
    }
}
