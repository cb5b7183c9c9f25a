/*
 * Renders the settings screen body inside a Robolectric activity from a fixed `ScreenState` and
 * checks the texts and selection its semantics expose. `state` varies only the boot mode, the last
 * server name and the update status. `compose` hosts the `ScreenLambda` in a scrollable `Column`
 * inside a `ComposeView` and drains the main looper before returning. The second test clicks the
 * advanced-settings row through its `OnClick` semantics action and idles again, so the newly
 * composed section can be read.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    /**
     * Some fixed values reappear in the assertions. 6 appears as the selected "Каждые 6 ч" row,
     * "dev-42" as the device id in the advanced section, and "1.1.27" in "ORBIT LINK 1.1.27".
     */
    private fun state(bootMode: Boolean, lastServer: String?, updateStatus: String?) = ScreenState(
        true, false, bootMode, false, false, true, lastServer, null, ProviderKind.Unsupported, false, true, 6, false,
        "dev-42", "", true, updateStatus, false, "1.1.27",
    )

    private fun compose(state: ScreenState): ComposeView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val palette = Palette(c(0xFF000000), c(0xFF444444), c(0xFF888888), c(0xFF222222), c(0xFFFF0000), c(0xFFEEEEEE), c(0xFF0055FF), c(0xFFCCCCCC))
        // The advanced flag starts as `mutableStateOf(false)`. The second test opens the section
        // by clicking its row.
        val body = ScreenLambda(state, palette, null, mutableStateOf(false), 2.toByte())
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { Column(Modifier.verticalScroll(rememberScrollState())) { body.invoke(this, currentComposer, 0) } }
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun showsTheSectionsOfTheState() {
        // With `bootMode` true, the auto-connect section and the last server line are shown, and
        // the login-start row is absent. No text node consists of "VPN" alone.
        val view = compose(state(bootMode = true, lastServer = "Frankfurt", updateStatus = null))
        val shown = texts(view)
        assertTrue(shown.containsAll(listOf("Автоподключение", "Подключать после перезагрузки", "Подключать при открытии приложения",
            "Последний сервер: Frankfurt", "Оформление", "Тёмная тема", "Обновление подписок", "Каждые 2 ч", "Каждые 24 ч",
            "Дополнительные настройки", "Обновления", "Проверить обновления", "ORBIT LINK 1.1.27")))
        assertFalse("Запускать при входе в систему" in shown)
        assertFalse("VPN" in shown)
        // The refresh interval of the state is the selected row
        assertEquals(true, clickable(view, "Каждые 6 ч").config.getOrNull(SemanticsProperties.Selected))
        assertEquals(false, clickable(view, "Каждые 2 ч").config.getOrNull(SemanticsProperties.Selected))
    }

    @Test
    fun loginModeAndTheAdvancedToggle() {
        // With `bootMode` false, the section changes to the app-launch variant. It shows the
        // login-start row and two explanatory texts, which are matched only by their opening
        // words.
        val view = compose(state(bootMode = false, lastServer = null, updateStatus = "Установлена последняя версия"))
        var shown = texts(view)
        assertTrue(shown.containsAll(listOf("Запуск приложения", "Запускать при входе в систему", "Подключать VPN при запуске",
            "Установлена последняя версия")))
        assertTrue(shown.any { it.startsWith("Для подключения после входа в систему") })
        assertTrue(shown.any { it.startsWith("Сервер для автоподключения сохранится") })
        assertFalse("Защита от DPI" in shown)
        // The row's `OnClick` action is run directly. The looper must be idled again before the
        // recomposed texts can be read.
        clickable(view, "Дополнительные настройки").config[SemanticsActions.OnClick].action!!.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        shown = texts(view)
        assertTrue(shown.containsAll(listOf("Скрыть дополнительные настройки", "Защита от DPI", "Идентификатор устройства", "dev-42",
            "Сбросить идентификатор", "User-Agent")))
    }

    /**
     * Turns an ARGB literal into `Color`'s packed value as a `Long`, the form the `Palette`
     * constructor takes here.
     */
    private fun c(argb: Long) = Color(argb).value.toLong()
}
