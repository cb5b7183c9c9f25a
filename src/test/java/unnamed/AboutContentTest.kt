/*
 * Renders the about screen in a Robolectric activity and checks, through the semantics helpers in
 * ComposeTree, which rows it shows and which URIs its clicks open. compose builds the AboutContent
 * composable with a fixed palette, version, core name and support URL, and routes link opens
 * through a recording UriHandler wrapped in ScrollKey. Both compose and click drain the main
 * looper before returning, so every later texts() call reads the tree after composition or
 * recomposition has settled. Opened URIs pile up in opened in click order.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutContentTest {
    /**
     * Each test gets a fresh instance under JUnit, so this list starts empty in every test.
     */
    private val opened = mutableListOf<String>()

    private fun compose(coreName: String): ComposeView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val palette = Palette(c(0xFF000000), c(0xFF444444), c(0xFF888888), 0, 0, 0, 0, 0)
        val handler = ScrollKey(object : UriHandler { override fun openUri(uri: String) { opened += uri } })
        // The last argument is the provider's support link, which the first test expects as the
        // first URI opened.
        val body = AboutContent(mutableStateOf(false), coreName, palette, "1.2", handler, null, "https://provider.example/help")
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { Column { body.invoke(this, currentComposer, 0) } }
        // Runs the pending main-looper work so composition and layout finish before the semantics
        // tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    private fun click(view: ComposeView, text: String) {
        // Fails if no node shows the text, if no ancestor has a click action, or if that action
        // has no lambda.
        clickable(view, text).config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun showsHeaderAndLinksAndOpensThem() {
        val view = compose("sing-box 1.12")
        val shown = texts(view)
        assertTrue(shown.containsAll(listOf("Example VPN", "Версия 1.2", "Ссылки", "Политика конфиденциальности", "Условия использования", "Технические сведения и лицензии")))
        // Only the provider's support row: titled plain "Поддержка"
        assertTrue("Поддержка" in shown)
        assertFalse("Поддержка приложения" in shown)
        assertFalse("Лицензии" in shown)
        click(view, "Поддержка")
        click(view, "Политика конфиденциальности")
        // Order matters: the provider's support URL from compose comes first, then the privacy
        // link, one entry per click.
        assertEquals(listOf("https://provider.example/help", "https://vpn-client.example/legal/privacy/"), opened)
    }

    @Test
    fun detailsToggleShowsTheLicencesOfTheCore() {
        // With two cores in the name, the expanded details must list a licence entry for each and
        // none for a core that is not named.
        val view = compose("sing-box 1.12 + Xray 25.1")
        click(view, "Технические сведения и лицензии")
        val shown = texts(view)
        assertTrue(shown.containsAll(listOf("Скрыть технические сведения", "sing-box 1.12 + Xray 25.1", "Лицензии", "sing-box", "Xray-core", "MPL-2.0 · VLESS и XHTTP через libXray")))
        assertFalse("TrustTunnel" in shown)
        // The expanded toggle carries the hide label; clicking it collapses the section, so the
        // licences heading goes away.
        click(view, "Скрыть технические сведения")
        assertFalse("Лицензии" in texts(view))
    }

    /**
     * Turns an ARGB literal into the packed Long that Palette takes, through Color's raw value.
     */
    private fun c(argb: Long) = Color(argb).value.toLong()
}
