package ru.sybetec.vpn.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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

/** The start (job 1) and a deep-link import (job 2): MainActivity shows the main screen; a tt:// link adds its server. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MainActivityLaunchTest {
    private val link = TrustTunnelEndpoint.Link().number(0, 1).text(1, "vpn.example.org").text(2, "127.0.0.1:4433")
        .text(5, "user").text(6, "pass").number(9, 1).text(12, "Loopback").toString()

    private fun launch(privacyAccepted: Boolean): MainActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("sybetec", 0).edit()
            .putBoolean("privacy.notice.v1", privacyAccepted).commit()
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + children.flatMap { it.texts() }

    @Test
    fun launchShowsTheScreenAndImportsTheLink() {
        val activity = launch(privacyAccepted = true)
        val vm = activity.getViewModel()
        assertEquals(listOf("Loopback"), vm.store.subscriptions().flatMap { s -> s.nodes.map { it.name } })
        val texts = composeRoot(activity.window.decorView).semanticsOwner.unmergedRootSemanticsNode.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("ORBIT LINK", "Loopback \u00b7 TrustTunnel", "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c")))
    }

    private fun composeRoot(view: View): ViewRootForTest = view as? ViewRootForTest
        ?: (0 until (view as ViewGroup).childCount).firstNotNullOf { runCatching { composeRoot(view.getChildAt(it)) }.getOrNull() }

    @Test
    fun linkWaitsForThePrivacyNotice() {
        val vm = launch(privacyAccepted = false).getViewModel()
        assertEquals(link, vm.pendingImportUrl)
        assertTrue(vm.store.subscriptions().isEmpty())
        assertNull(vm.connectionState.value.activeNode)
    }
}
