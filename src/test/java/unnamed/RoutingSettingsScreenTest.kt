/*
 * Renders the routing settings content inside a Robolectric activity and checks the labels and
 * selection state its semantics expose. `state` builds a `RoutingSettingsState` that varies only
 * the mode, the subscription-rules flag, the override flag and the route-check result, and keeps
 * every other argument fixed. `compose` hosts `RoutingSettingsContent` in a scrollable `Column`
 * inside a `ComposeView`, then drains the main looper before the tests read the tree. One test
 * checks the basic card with the advanced section closed. The other opens the advanced section and
 * checks the check result and the editable rule fields.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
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
class RoutingSettingsScreenTest {
    /**
     * The arguments after the four parameters stay fixed, and the advanced test expects some of
     * them back: "block → proxy → direct" in the rule-order line, and "vk.com", "domain:ru",
     * "geoip:ru" and "domain:t.me" as field contents.
     */
    private fun state(mode: RoutingMode, subscriptionRules: Boolean, overrides: Boolean, check: DomainCheckResult?) = RoutingSettingsState(
        mode, subscriptionRules, overrides, true, true, false, true, null, null, null, "block → proxy → direct", true,
        "vk.com", check, "domain:ru", "geoip:ru", "domain:t.me", "", "", "",
    )

    private fun compose(state: RoutingSettingsState, advanced: Boolean): ComposeView {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val palette = Palette(c(0xFF000000), c(0xFF444444), c(0xFF888888), 0, 0, 0, 0, 0)
        // The advanced flag is passed as a `mutableStateOf`, so the content reads it as state. The
        // body is then invoked directly with the `Column` scope, the current composer and 0.
        val body = RoutingSettingsContent(palette, state, mutableStateOf(advanced), null, null)
        val view = ComposeView(activity)
        activity.setContentView(view)
        view.setContent { Column(Modifier.verticalScroll(rememberScrollState())) { body.invoke(this, currentComposer, 0) } }
        // Idling the main looper lets the posted composition and layout work run before the view
        // is returned, so the semantics the tests read are settled.
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    @Test
    fun modesAndGeoListsCard() {
        // The app's own mode is in force only when the user overrides the subscription's rules
        val view = compose(state(RoutingMode.Manual, subscriptionRules = true, overrides = true, check = null), advanced = false)
        // The mode is `Manual`, and `subscriptionRules` and `overrides` are both true. So
        // "Выборочно через VPN" must be the selected row and "Весь трафик" must not be. "Проверить
        // маршрут" stays hidden while `advanced` is false.
        val shown = texts(view)
        assertTrue(shown.containsAll(listOf("Режим", "Правила подписки", "Весь трафик", "Россия напрямую", "Выборочно через VPN",
            "Списки маршрутизации", "Правила для сайтов и адресов", "Загружены", "Обновить списки", "Дополнительные настройки")))
        assertEquals(true, clickable(view, "Выборочно через VPN").config.getOrNull(SemanticsProperties.Selected))
        assertEquals(false, clickable(view, "Весь трафик").config.getOrNull(SemanticsProperties.Selected))
        assertFalse("Проверить маршрут" in shown)

        // This uses the same `Manual` mode with `overrides` false, and the manual row is no longer
        // selected. So the selected row depends on the override flag, not on the mode alone.
        val followsSubscription = compose(state(RoutingMode.Manual, subscriptionRules = true, overrides = false, check = null), advanced = false)
        assertEquals(false, clickable(followsSubscription, "Выборочно через VPN").config.getOrNull(SemanticsProperties.Selected))
    }

    @Test
    fun advancedShowsTheRouteCheckAndTheRules() {
        val check = DomainCheckResult("vk.com", RouteAction.Direct, "domain:ru", RuleSource.User)
        val view = compose(state(RoutingMode.Manual, subscriptionRules = false, overrides = false, check = check), advanced = true)
        val shown = texts(view)
        // The check result (vk.com, `Direct`, domain:ru, `User`) appears as the action "Напрямую",
        // the matched rule "Правило: domain:ru" and the source "Источник: ваше изменение".
        assertTrue(shown.containsAll(listOf("Скрыть дополнительные настройки", "Порядок правил: block → proxy → direct", "Проверить маршрут",
            "Проверить", "Напрямую", "Правило: domain:ru", "Источник: ваше изменение", "Мимо туннеля", "Через VPN", "Блокировка")))
        // Field contents are read from each node's `EditableText` semantics property, which
        // carries a text field's current text.
        val fields = nodes(view).mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text }
        assertTrue(fields.containsAll(listOf("vk.com", "domain:ru", "geoip:ru", "domain:t.me")))
        // With `subscriptionRules` and `overrides` both false, the test expects no "Вернуть
        // настройки подписки" entry.
        assertFalse("Вернуть настройки подписки" in shown)
    }

    /**
     * Turns an ARGB literal into `Color`'s packed value as a `Long`, the form the `Palette`
     * constructor takes here.
     */
    private fun c(argb: Long) = Color(argb).value.toLong()
}
