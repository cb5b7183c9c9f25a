package unnamed

import android.content.Intent
import android.net.ConnectivityManager
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import ru.sybetec.vpn.android.vpn.SybetecVpnService

/**
 * An automatic start that found no network: waits (checking every second) until there is one, then starts the
 * tunnel with the intent's settings, unless a newer start or stop has moved the generation meanwhile.
 */
class NetworkStartJob(
    private val generation: Long,
    private val service: SybetecVpnService,
    private val reason: String,
    private val server: ProxyNode,
    private val policy: RoutingPolicy,
    private val appRules: AppRules,
    private val intent: Intent,
    private val selectedTag: String?,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val cm = service.getSystemService(ConnectivityManager::class.java)
        while (generation == service.generation.get()) {
            if (NetworkUtils.activeNetwork(cm) != null) {
                AppLogger.log(LogLevel.Info, "Сеть появилась, автоподключение ($reason)")
                service.startTunnel(
                    server, policy, appRules,
                    intent.getBooleanExtra("diagnostic", false),
                    intent.getBooleanExtra("geoReadyForSelectedSource", false),
                    selectedTag,
                )
                return
            }
            delay(1_000L)
        }
    }
}
