/*
 * Builds the app's root Compose UI from VpnViewModel's flows. RootScreen collects settings and any
 * offered update, picks a dark or light scheme, and shows six tab buttons whose index chooses one
 * screen. MainScreen renders the connection status, the active node, connect and disconnect,
 * traffic, and per-subscription refresh buttons. It embeds ServerList, which reads the node
 * catalog and sends selections through ServerActions. Clipboard import, the fastest pick and
 * privacy acceptance each run through a ControlActionLambda built on the spot for that call.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * MainActivity's root content (ContentLambda kind 16): the main screen in its plainest form,
 * from the view model's state: the connection status and message, the selected server, the connect button, the
 * traffic figures while connected, and the subscriptions; the routing, settings and about screens
 * behind a row of tabs, and the update card while an update is offered.
 */
@Composable
fun RootScreen(vm: VpnViewModel) {
    // Both flows are collected as Compose state, so a new settings or update value recomposes the
    // whole root.
    val settings by vm.settingsState.collectAsState()
    val update by vm.updateStateFlow.collectAsState()
    // rememberSaveable keeps the chosen tab across activity recreation. It starts at 0, which
    // shows the main screen.
    var tab by rememberSaveable { mutableStateOf(0) }
    MaterialTheme(colorScheme = if (settings.darkTheme) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize()) {
            Column {
                // Scrolls sideways so all six tab buttons stay reachable on narrow screens.
                Row(Modifier.horizontalScroll(rememberScrollState())) {
                    // The titles follow the order of the when below: the button at index n sets
                    // tab to n. Reordering this list without reordering the branches sends a title
                    // to the wrong screen.
                    listOf("\u0413\u043b\u0430\u0432\u043d\u0430\u044f", "\u041c\u0430\u0440\u0448\u0440\u0443\u0442\u0438\u0437\u0430\u0446\u0438\u044f",
                        "\u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f", "\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438",
                        "\u0416\u0443\u0440\u043d\u0430\u043b", "\u041e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0438")
                        .forEachIndexed { index, title -> TextButton(onClick = { tab = index }) { Text(title) } }
                }
                // The update card appears only while updateStateFlow holds a non-null value.
                update?.let { UpdateCard(UpdateActions(vm), it) }
                // Shown above every tab while settings.ready is false.
                if (!settings.ready) PrivacyNotice(vm)
                // Read from the package manager on every recomposition. A null versionName becomes
                // an empty string, and both the settings and about screens receive it.
                val version = LocalContext.current.run { packageManager.getPackageInfo(packageName, 0).versionName.orEmpty() }
                // Any index other than 1 to 5, including the initial 0, shows MainScreen.
                when (tab) {
                    1 -> RoutingScreen(vm)
                    2 -> AppsScreen(vm)
                    3 -> SettingsScreen(vm, settings, update, version)
                    4 -> LogsScreen(vm)
                    // The connection flow is collected here only while this tab is shown, to pass
                    // its support site to the about screen.
                    5 -> AboutScreen("sing-box", version, null, vm.connectionState.collectAsState().value.supportSite)
                    else -> MainScreen(vm)
                }
            }
        }
    }
}

@Composable
private fun MainScreen(vm: VpnViewModel) {
    val connection by vm.connectionState.collectAsState()
    val subscriptions by vm.subscriptions.collectAsState()
    Column(
        Modifier.verticalScroll(rememberScrollState()).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text("ORBIT LINK", style = MaterialTheme.typography.headlineMedium)
        // This when has no else branch, so a new ConnectionStatus value stops this from compiling
        // until it gets its own text.
        Text(
            when (connection.status) {
                ConnectionStatus.Disconnected -> "\u041e\u0442\u043a\u043b\u044e\u0447\u0435\u043d\u043e"
                ConnectionStatus.Connecting -> "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435\u2026"
                ConnectionStatus.Connected -> "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043e"
                ConnectionStatus.Failed -> "\u041e\u0448\u0438\u0431\u043a\u0430"
            },
            style = MaterialTheme.typography.titleLarge,
        )
        // With a node named A, protocol vless and transport ws, the line joins A, vless and ws
        // with middle dots. A null transport drops the last part.
        val node = connection.activeNode
        Text(
            if (node == null) "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d"
            else "${node.name} \u00b7 ${node.protocol}${node.transport?.let { " \u00b7 $it" }.orEmpty()}",
        )
        // Connecting counts as connected, so a tap during a connection attempt calls disconnect
        // instead of starting a second attempt.
        val connected = connection.status == ConnectionStatus.Connected || connection.status == ConnectionStatus.Connecting
        // When vm.connector is null, the connect tap does nothing.
        Button(onClick = { if (connected) vm.disconnect() else vm.connector?.connect() }) {
            Text(if (connected) "\u041e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u044c" else "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c")
        }
        // Traffic shows only while Connected. A null figure appears as a placeholder, and a null
        // duration as nothing.
        if (connection.status == ConnectionStatus.Connected) {
            Text("\u2193 ${connection.trafficDown ?: "\u2014"}   \u2191 ${connection.trafficUp ?: "\u2014"}   ${connection.duration ?: ""}")
        }
        connection.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        ServerList(vm)
        subscriptions.items?.forEach { item ->
            Text("${item.title}: ${item.nodeCount} \u00b7 ${item.updatedText}")
            // Looks the subscription up in the store by id on each recomposition. With no match,
            // that item gets no refresh button.
            val url = vm.store.subscriptions().firstOrNull { it.id == item.id }?.url
            // Disabled while its URL is in the refreshing set, so this button cannot start a
            // second refresh of the same URL.
            if (url != null) TextButton(onClick = { vm.refreshSubscription(url) }, enabled = url !in subscriptions.refreshing) {
                Text("\u041e\u0431\u043d\u043e\u0432\u0438\u0442\u044c ${item.title}")
            }
        }
        // A pasted link (MainActivity's clipboard text, ControlActionLambda kind 14) is imported as a typed one.
        val activity = LocalContext.current as? ru.sybetec.vpn.android.MainActivity
        // The button appears only when the context is a MainActivity. The pasted text is trimmed
        // and passed to vm.submit only if something remains.
        if (activity != null) TextButton(onClick = {
            (ControlActionLambda(0, activity, activity.javaClass, "pastedText", "pastedText()Ljava/lang/String;", 0, 14.toByte()).invoke() as String?)
                ?.trim()?.takeIf { it.isNotEmpty() }?.let(vm::submit)
        }) {
            Text("\u0412\u0441\u0442\u0430\u0432\u0438\u0442\u044c \u0441\u0441\u044b\u043b\u043a\u0443 \u0438\u0437 \u0431\u0443\u0444\u0435\u0440\u0430")
        }
    }
}

/**
 * The servers of the catalog (tap: select), their probe times, the latency probe and the fastest pick (ServerActions,
 * ControlActionLambda kind 18).
 */
@Composable
private fun ServerList(vm: VpnViewModel) {
    val nodes by vm.nodeStateFlow.collectAsState()
    val actions = remember(vm) { ServerActions(vm) }
    // Returning early means that with no nodes, the probe and fastest buttons are not drawn
    // either.
    if (nodes.nodes.isEmpty()) return
    Row {
        // Disabled while a probe runs. The probe itself starts through vm.logger.start().
        TextButton(onClick = { vm.logger.start() }, enabled = !nodes.probing) {
            Text("\u041f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u0437\u0430\u0434\u0435\u0440\u0436\u043a\u0443")
        }
        TextButton(onClick = { ControlActionLambda(0, actions, ServerActions::class.java, "selectFastest", "selectFastest()V", 0, 18.toByte()).invoke() }) {
            Text("\u0421\u0430\u043c\u044b\u0439 \u0431\u044b\u0441\u0442\u0440\u044b\u0439")
        }
    }
    nodes.nodes.forEach { node ->
        val mark = if (node.key == nodes.selectedKey) "\u2713 " else ""
        // A node with no recorded latency shows no time. One with a time gets the value appended
        // with its unit.
        val latency = nodes.latencies[node.key]?.let { " \u00b7 $it \u043c\u0441" }.orEmpty()
        // A tap selects by node key, and the check mark goes to the node whose key equals
        // selectedKey.
        TextButton(onClick = { actions.select(node.key) }) { Text("$mark${node.name} \u00b7 ${node.protocol}$latency") }
    }
}

/** The privacy notice: imports wait until it is accepted (ControlActionLambda kind 13 accepts and runs a waiting import). */
@Composable
private fun PrivacyNotice(vm: VpnViewModel) {
    Column(Modifier.padding(horizontal = 16.dp)) {
        Text("\u041f\u0435\u0440\u0435\u0434 \u0438\u043c\u043f\u043e\u0440\u0442\u043e\u043c \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 \u043f\u0440\u0438\u043c\u0438\u0442\u0435 \u043f\u043e\u043b\u0438\u0442\u0438\u043a\u0443 \u043a\u043e\u043d\u0444\u0438\u0434\u0435\u043d\u0446\u0438\u0430\u043b\u044c\u043d\u043e\u0441\u0442\u0438.")
        TextButton(onClick = { ControlActionLambda(0, vm, VpnViewModel::class.java, "acceptPrivacyNotice", "acceptPrivacyNotice()V", 0, 13.toByte()).invoke() }) {
            Text("\u041f\u0440\u0438\u043d\u044f\u0442\u044c")
        }
    }
}
