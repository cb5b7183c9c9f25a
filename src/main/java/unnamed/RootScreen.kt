package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * MainActivity's root content (ContentLambda kind 16; not in the first commit): the main screen in its plainest form,
 * from the view model's state: the connection status and message, the selected server, the connect button, the
 * traffic figures while connected, and the subscriptions.
 */
@Composable
fun RootScreen(vm: VpnViewModel) {
    val connection by vm.connectionState.collectAsState()
    val settings by vm.settingsState.collectAsState()
    val subscriptions by vm.subscriptions.collectAsState()
    MaterialTheme(colorScheme = if (settings.darkTheme) darkColorScheme() else lightColorScheme()) {
        Surface(Modifier.fillMaxSize()) {
            Column(
                Modifier.verticalScroll(rememberScrollState()).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text("ORBIT LINK", style = MaterialTheme.typography.headlineMedium)
                Text(
                    when (connection.status) {
                        ConnectionStatus.Disconnected -> "\u041e\u0442\u043a\u043b\u044e\u0447\u0435\u043d\u043e"
                        ConnectionStatus.Connecting -> "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435\u2026"
                        ConnectionStatus.Connected -> "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u043e"
                        ConnectionStatus.Failed -> "\u041e\u0448\u0438\u0431\u043a\u0430"
                    },
                    style = MaterialTheme.typography.titleLarge,
                )
                val node = connection.activeNode
                Text(
                    if (node == null) "\u0421\u0435\u0440\u0432\u0435\u0440 \u043d\u0435 \u0432\u044b\u0431\u0440\u0430\u043d"
                    else "${node.name} \u00b7 ${node.protocol}${node.transport?.let { " \u00b7 $it" }.orEmpty()}",
                )
                val connected = connection.status == ConnectionStatus.Connected || connection.status == ConnectionStatus.Connecting
                Button(onClick = { if (connected) vm.disconnect() else vm.connector?.connect() }) {
                    Text(if (connected) "\u041e\u0442\u043a\u043b\u044e\u0447\u0438\u0442\u044c" else "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u044c")
                }
                if (connection.status == ConnectionStatus.Connected) {
                    Text("\u2193 ${connection.trafficDown ?: "\u2014"}   \u2191 ${connection.trafficUp ?: "\u2014"}   ${connection.duration ?: ""}")
                }
                connection.message?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                subscriptions.items?.forEach { item ->
                    Text("${item.title}: ${item.nodeCount} \u00b7 ${item.updatedText}")
                }
            }
        }
    }
}
