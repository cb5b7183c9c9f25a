package ru.sybetec.vpn.android

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.sybetec.vpn.android.host.TrustTunnelEndpoint

/** The start and a deep-link import: MainActivity shows the main screen; a tt:// link adds its server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityLaunchTest {
    /**
     * The link is built from numbered fields, and field 12 holds the name Loopback that later
     * checks expect as the imported server's name.
     */
    private val link = TrustTunnelEndpoint.Link().number(0, 1).text(1, "vpn.example.org").text(2, "127.0.0.1:4433")
        .text(5, "user").text(6, "pass").number(9, 1).text(12, "Loopback").toString()

    /**
     * commit writes the privacy flag synchronously, so it is stored before the activity reads it.
     * The looper is then idled so the work done at launch finishes.
     */
    private fun launch(privacyAccepted: Boolean): MainActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("sybetec", Context.MODE_PRIVATE).edit()
            .putBoolean("privacy.notice.v1", privacyAccepted).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * Collects the Text semantics of a node and all its descendants, depth first, with each parent
     * before its children.
     */
    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun launchShowsTheScreenAndImportsTheLink() {
        val activity = launch(privacyAccepted = true)
        val vm = activity.getViewModel()
        // A single node named Loopback shows that the link was imported at launch with no tap
        // needed.
        assertEquals(listOf("Loopback"), vm.store.subscriptions().flatMap { s -> s.nodes.map { it.name } })
        val texts = composeRoot(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode.texts()
        // The full text list is the failure message, so a miss prints everything on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("ORBIT LINK", "Loopback \u00b7 TrustTunnel", "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c")))
    }

    /**
     * Searches the view tree depth first. A leaf that is not a root makes the ViewGroup cast
     * throw, and runCatching turns that into null so the search moves on. firstNotNullOf throws if
     * no child leads to a root.
     */
    private fun composeRoot(view: View): ViewRootForTest = view as? ViewRootForTest
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { composeRoot(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun linkWaitsForThePrivacyNotice() {
        val activity = launch(privacyAccepted = false)
        val vm = activity.getViewModel()
        // With the notice not accepted, the link is only held as pendingImportUrl: nothing is
        // stored and no node is active.
        assertEquals(link, vm.pendingImportUrl)
        assertTrue(vm.store.subscriptions().isEmpty())
        assertNull(vm.connectionState.value.activeNode)
        // Accepting the notice runs the waiting import
        activity.click("\u041f\u0440\u0438\u043d\u044f\u0442\u044c")
        // Once the notice is accepted, the held link is imported and gives the same single node as
        // an accepted launch.
        assertEquals(listOf("Loopback"), vm.store.subscriptions().flatMap { s -> s.nodes.map { it.name } })
    }

    /**
     * Flattens the semantics tree into a list, with each node before its children.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Taps the element showing [text] (or the clickable one around it; waits up to 5 s for it), then lets the screen settle. */
    private fun MainActivity.click(text: String) {
        // The tree is read again on every call because it changes as the looper runs.
        fun find() = composeRoot(window.decorView).semanticsOwner.unmergedRootSemanticsNode.all()
            .firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Waits up to 5 s. Each pass sleeps and then idles the main looper so pending
        // recomposition can add the element.
        val deadline = System.currentTimeMillis() + 5000
        while (find() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        var node: SemanticsNode? = find()
        // Text nodes often have no click action themselves, so this climbs to the nearest parent
        // that has one. If no ancestor has one, node becomes null and the next node!! throws.
        while (node!!.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // Invokes the click action directly, then idles so the resulting state change is composed
        // before the caller looks again.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The routing tab's rule lists are saved and the route check answers from them. */
    @Test
    fun routingTabChecksTheRouteOfADomain() {
        val activity = launch(privacyAccepted = true)
        activity.click("\u041c\u0430\u0440\u0448\u0440\u0443\u0442\u0438\u0437\u0430\u0446\u0438\u044f")
        activity.click("\u0412\u044b\u0431\u043e\u0440\u043e\u0447\u043d\u043e \u0447\u0435\u0440\u0435\u0437 VPN")
        activity.click("\u0414\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0435 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438")
        // Text fields are found by their SetText action in tree order. They are read again before
        // each use because typing can recompose the screen.
        fun fields() = composeRoot(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode.all()
            .filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        // The route check's domain, then the proxy domains (the fields after the direct domains and IPs)
        fields()[3].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("domain:example.org"))
        fields()[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("www.example.org"))
        // Idles so both typed values reach the view model before the check is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        activity.click("\u041f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c")
        val texts = composeRoot(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("\u0427\u0435\u0440\u0435\u0437 VPN", "\u041f\u0440\u0430\u0432\u0438\u043b\u043e: domain:example.org")))
        // Confirms that the rule was also stored in the routing policy, not only used for the
        // check.
        assertEquals(listOf("domain:example.org"), activity.getViewModel().routingSelection.policy().proxyDomains)
    }

    /** The apps tab lists the installed apps in a mode that needs them and saves the chosen ones. */
    @Test
    fun appsTabSavesTheChosenApps() {
        val app = RuntimeEnvironment.getApplication()
        // Installs a package with a label and a granted INTERNET permission, giving the app list
        // one entry named Mail.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "org.example.mail"
            applicationInfo = ApplicationInfo().apply { packageName = "org.example.mail"; uid = 10_123; nonLocalizedLabel = "Mail" }
            requestedPermissions = arrayOf(Manifest.permission.INTERNET)
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        })
        // Launches only after the install, so the list the activity builds includes the new
        // package.
        val activity = launch(privacyAccepted = true)
        activity.click("\u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f")
        activity.click("\u25cb \u0422\u043e\u043b\u044c\u043a\u043e \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u044b\u0435 \u0447\u0435\u0440\u0435\u0437 VPN")
        activity.click("\u2610 Mail")
        activity.click("\u0421\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c")
        // The exact JSON string fixes the stored mode, the package list, and their field order and
        // formatting.
        assertEquals("""{"mode":"Only","packages":["org.example.mail"]}""", app.getSharedPreferences("sybetec", Context.MODE_PRIVATE).getString("application.rules.v1", null))
    }

    /** The logs tab copies the app's log lines and clears them. */
    @Test
    fun logsTabCopiesAndClears() {
        val activity = launch(privacyAccepted = true)
        activity.click("\u0416\u0443\u0440\u043d\u0430\u043b")
        activity.click("\u041a\u043e\u043f\u0438\u0440\u043e\u0432\u0430\u0442\u044c")
        val copied = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()
        // At least one copied line must show a time, the INFO level and some text, which means
        // startup has already logged something.
        assertTrue(copied, copied.lines().any { it.matches(Regex("\\d\\d:\\d\\d:\\d\\d INFO: .+")) })
        activity.click("\u041e\u0447\u0438\u0441\u0442\u0438\u0442\u044c")
        // Clearing must empty the view model's log lines, not just the screen.
        assertTrue(activity.getViewModel().logState.value.lines.isEmpty())
    }
}
