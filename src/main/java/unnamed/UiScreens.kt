// Entry points for the screens' Java bodies, for the root screen to call: each sets up the state
// a body remembers and runs the body in a scrolling column.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope

/** The screens' Palette from a material3 color scheme (packed Color values). */
fun paletteOf(colors: ColorScheme): Palette {
    fun v(color: Color) = color.value.toLong()
    return Palette(
        v(colors.onSurface), v(colors.onSurfaceVariant), v(colors.onSurfaceVariant), v(colors.onSurface), v(colors.error),
        v(colors.surfaceVariant), v(colors.primary), v(colors.outline),
    ).apply {
        checkedColor = v(colors.onPrimary)
        muted = v(colors.outline)
        success = v(Color(0xFF2E7D32))
        onSurface = v(colors.onSurface)
        onSurfaceVariant = v(colors.onSurfaceVariant)
        error = v(colors.error)
        onBackground = v(colors.onBackground)
        primary = v(colors.primary)
        secondary = v(colors.secondary)
        outline = v(colors.outline)
        warning = v(Color(0xFFB26A00))
    }
}

/** Runs a screen body (a ColumnScope content lambda) in a scrolling column. */
@Composable
fun ScreenColumn(modifier: Modifier, body: Any) {
    Column(modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), Arrangement.spacedBy(4.dp)) {
        @Suppress("UNCHECKED_CAST")
        (body as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
    }
}

/** The About screen: version, links, and the core's licences behind the details toggle. */
@Composable
fun AboutScreen(coreName: String, version: String, appSupportUrl: String?, providerSupportUrl: String?, modifier: Modifier = Modifier) {
    val details = remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current
    val palette = paletteOf(MaterialTheme.colorScheme)
    ScreenColumn(modifier, AboutContent(details, coreName, palette, version, ScrollKey(uriHandler), appSupportUrl, providerSupportUrl))
}

/** The routing screen (RoutingSettingsContent) from the view model's routing state; its actions go to SettingsActions. */
@Composable
fun RoutingScreen(vm: VpnViewModel) {
    val routing = vm.routingStateFlow.collectAsState().value
    val advanced = remember { mutableStateOf(false) }
    val state = RoutingSettingsState(
        routing.mode, routing.hasSourceRouting, routing.userRules, true, routing.usesGeo, routing.geoDownloading, routing.geoReady,
        routing.geoSourceNote, routing.statusText, routing.geoMessage, routing.routeOrder, true, routing.checkDomain,
        routing.checkResult, routing.directDomains, routing.directIps, routing.proxyDomains, routing.proxyIps,
        routing.blockDomains, routing.blockIps,
    )
    val actions = remember(vm) { SettingsActions(vm) }
    ScreenColumn(Modifier, RoutingSettingsContent(paletteOf(MaterialTheme.colorScheme), state, advanced, actions, LocalFocusManager.current))
}

/** The settings screen (ScreenLambda kind 2) from the view model's settings; the update line follows the update card. */
@Composable
fun SettingsScreen(vm: VpnViewModel, settings: SettingsState, update: UpdateState?, version: String) {
    val advanced = remember { mutableStateOf(false) }
    val state = ScreenState(
        settings.autostartSupported, settings.bootSaving || settings.launchSaving, true, settings.startupOnBoot, false,
        settings.startupOnLaunch, settings.selectedNodeName, settings.startupMessage, ProviderKind.Unsupported,
        settings.showKillSwitch, settings.darkTheme, settings.autoRefreshHours, settings.dpiFragment, settings.deviceId,
        settings.userAgent, settings.updatesSupported, update?.let(::updateText) ?: settings.updateText.ifEmpty { null },
        settings.checkingUpdate, version,
    )
    val controller = remember(vm) { SettingsController(vm) }
    ScreenColumn(Modifier, ScreenLambda(state, paletteOf(MaterialTheme.colorScheme), controller, advanced, 2.toByte()))
}

private fun updateText(update: UpdateState): String = when (update.status) {
    UpdateStatus.Available -> "Доступна новая версия (${update.info?.versionCode})"
    UpdateStatus.Downloading -> "Загрузка обновления: ${(update.progress * 100).toInt()}%"
    UpdateStatus.Ready -> "Обновление загружено"
    UpdateStatus.Permission -> "Разрешите установку обновлений из этого приложения"
    UpdateStatus.Error -> update.message ?: "Не удалось загрузить обновление"
}

/** The update card: the offered version and its state, with UpdateActions' download, cancel, install permission and close. */
@Composable
fun UpdateCard(actions: UpdateActions, update: UpdateState) {
    fun action(name: String, kind: Int): () -> Unit =
        { ControlActionLambda(0, actions, UpdateActions::class.java, name, "$name()V", 0, kind.toByte()).invoke() }
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text(updateText(update))
        Row {
            when (update.status) {
                UpdateStatus.Available, UpdateStatus.Error -> TextButton(action("startDownload", 25)) { Text("Скачать") }
                UpdateStatus.Downloading -> TextButton(action("cancelDownload", 26)) { Text("Отмена") }
                UpdateStatus.Permission -> TextButton(action("openInstallSettings", 27)) { Text("Разрешить установку") }
                UpdateStatus.Ready -> {}
            }
            TextButton(action("dismiss", 28)) { Text("Закрыть") }
        }
    }
}

/**
 * Per-app VPN: the mode, and the installed apps to choose (loaded when the mode needs them, SuspendTaskContinuation tag
 * 2), saved as the application rules; a connected tunnel applies changed rules when it reconnects.
 */
@Composable
fun AppsScreen(vm: VpnViewModel) {
    val state = vm.appSelectionFlow.collectAsState().value
    val holder = remember(vm) { ControllerHolder(vm) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(state.mode) { (SuspendTaskContinuation(holder, null, 2) as suspend CoroutineScope.() -> Any?)(this) }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        val labels = mapOf(ServiceMode.All to "Все приложения через VPN", ServiceMode.Only to "Только выбранные через VPN",
            ServiceMode.Bypass to "Все, кроме выбранных")
        labels.forEach { (mode, label) ->
            TextButton({ vm.appSelectionState.value = state.copy(mode = mode) }) { Text((if (state.mode == mode) "\u25c9 " else "\u25cb ") + label) }
        }
        TextButton(vm::saveApplicationRules) { Text("Сохранить") }
        if (state.hasUnsavedChanges) TextButton(vm::reconnect) { Text("Переподключить с новыми правилами") }
        if (state.isLoading) Text("Загрузка списка приложений…")
        if (state.mode != ServiceMode.All) state.apps.forEach { entry ->
            val app = entry as AppEntry
            TextButton({
                vm.selectedApps = if (app.packageName in vm.selectedApps) vm.selectedApps - app.packageName else vm.selectedApps + app.packageName
                vm.appSelectionState.value = state.copy(apps = state.apps.map { AppEntry.withSelected(it as AppEntry, it.packageName in vm.selectedApps) })
            }) { Text((if (app.selected) "\u2611 " else "\u2610 ") + app.label) }
        }
    }
}

/** The logs: the app's log lines (newest first), the core log for an hour, and LogsActions' share, copy and clear. */
@Composable
fun LogsScreen(vm: VpnViewModel) {
    val logs = vm.logStateFlow.collectAsState().value
    val actions = remember(vm) { LogsActions(vm) }
    LaunchedEffect(Unit) { vm.refreshLogState() }
    fun action(name: String, kind: Int): () -> Unit =
        { ControlActionLambda(0, actions, LogsActions::class.java, name, "$name()V", 0, kind.toByte()).invoke() }
    Column(Modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
        Row {
            TextButton(action("copy", 11)) { Text("Копировать") }
            TextButton(action("clear", 12)) { Text("Очистить") }
            if (logs.hasFile) TextButton(action("shareCoreLog", 10)) { Text("Отправить журнал ядра") }
        }
        TextButton({ ActionLambda(1, actions, LogsActions::class.java, "setCoreLog", "setCoreLog(Z)V", 0, 5.toByte()).invoke(!logs.active) }) {
            Text(if (logs.active) "Выключить журнал ядра" else "Включить журнал ядра на час")
        }
        logs.lines.asReversed().forEach { Text(it.toString()) }
    }
}
