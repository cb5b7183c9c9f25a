/*
 * Keeps a VPN session alive with a polling loop that runs while the coroutine is active and the
 * service's generation still equals sessionId. Each round sleeps, then, under the service lock,
 * checks for an active network, probes the service on the IO dispatcher, and updates the status
 * and the notification. Three consecutive failed probes close the service and restart it with
 * profile.
 */
package unnamed

import android.net.ConnectivityManager
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ru.sybetec.vpn.android.vpn.SybetecVpnService

class VpnReconnectWorker(
    private val sessionId: Long,
    private val vpnService: SybetecVpnService,
    private val initialState: SybetecPlatformInterface,
    private val profile: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Counts consecutive failed probes. A healthy probe or a missing network resets it to 0,
        // and it stays at 3 once reached.
        val retryCounter = RetryCounter(3)
        // reconnectDelay is the wait before the next round, and retryDelay is the backoff step
        // used after a restart.
        val reconnectDelay = DelayHolder().apply { value = 30_000L }
        val retryDelay = DelayHolder().apply { value = 5_000L }
        while (scope.isActive && sessionId == vpnService.generation.get()) {
            // The sleep happens before the lock is taken, so the lock is not held while waiting.
            delay(reconnectDelay.value)
            val lock = vpnService.lock
            lock.lock()
            try {
                // The generation can change during the sleep, and then a newer session owns the
                // service, so this worker stops.
                if (sessionId != vpnService.generation.get()) return
                val cm = vpnService.getSystemService(ConnectivityManager::class.java)
                if (NetworkUtils.activeNetwork(cm) == null) {
                    retryCounter.count = 0
                    VpnStatusHolder.set(VpnState.Connecting, ErrorReason.Network)
                    vpnService.showNotification(VpnState.Connecting)
                    reconnectDelay.value = 5_000L
                    // The finally block still releases the lock on continue, and the next round
                    // starts after 5 seconds.
                    continue
                }
                // null means the platform interface is not started, which ends the worker. A
                // missing service counts as a failed probe.
                val healthy: Boolean? = if (!initialState.started) {
                    null
                } else {
                    val svc = initialState.service
                    if (svc == null) {
                        false
                    } else {
                        withContext(Dispatchers.IO, ConnectServiceBlock(svc, null, 5))
                    }
                }
                if (healthy == null) return
                // This is checked again because the probe can take time on the IO dispatcher.
                if (sessionId != vpnService.generation.get()) return
                if (healthy) {
                    retryCounter.count = 0
                    reconnectDelay.value = 30_000L
                    retryDelay.value = 5_000L
                    val connected = VpnState.Connected
                    // The log and notification happen only on a change to Connected, so repeated
                    // healthy rounds stay quiet.
                    if (VpnStatusHolder.current.state.value != connected) {
                        AppLog.log(
                            LogLevel.Info,
                            "\u0421\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0435 \u0432\u043e\u0441\u0441\u0442\u0430\u043d\u043e\u0432\u043b\u0435\u043d\u043e"
                        )
                        VpnStatusHolder.update(connected)
                        vpnService.showNotification(connected)
                    }
                } else {
                    reconnectDelay.value = 5_000L
                    // The count is capped at 3, so after three failures in a row every further
                    // failure restarts again: the counts go 1, 2, 3, 3.
                    val failures = (retryCounter.count + 1).coerceAtMost(3)
                    retryCounter.count = failures
                    if (failures == 3) {
                        AppLog.log(
                            LogLevel.Warn,
                            "\u0421\u0435\u0441\u0441\u0438\u044f \u043d\u0435 \u043f\u0435\u0440\u0435\u0434\u0430\u0451\u0442 \u0434\u0430\u043d\u043d\u044b\u0435: \u0432\u043e\u0441\u0441\u0442\u0430\u043d\u0430\u0432\u043b\u0438\u0432\u0430\u0435\u043c \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435"
                        )
                        VpnStatusHolder.set(VpnState.Connecting, ErrorReason.Internet)
                        vpnService.showNotification(VpnState.Connecting)
                        try {
                            // Closing the stale service is best-effort
                            try {
                                initialState.service?.close()
                            } catch (ignored: Throwable) {
                            }
                            initialState.service = null
                            withContext(Dispatchers.IO, RestartServiceBlock(initialState, profile, null))
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Exception) {
                            if (sessionId == vpnService.generation.get()) {
                                AppLog.log(
                                    LogLevel.Warn,
                                    "\u041f\u043e\u0432\u0442\u043e\u0440 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043d\u0435 \u0443\u0434\u0430\u043b\u0441\u044f; \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0430\u044f \u043f\u043e\u043f\u044b\u0442\u043a\u0430 \u0431\u0443\u0434\u0435\u0442 \u0430\u0432\u0442\u043e\u043c\u0430\u0442\u0438\u0447\u0435\u0441\u043a\u0438"
                                )
                            }
                        }
                        if (sessionId != vpnService.generation.get()) return
                        // Exponential backoff between reconnect attempts, capped at one minute
                        reconnectDelay.value = retryDelay.value
                        retryDelay.value = (retryDelay.value * 2L).coerceAtMost(60_000L)
                    }
                }
            } finally {
                lock.unlock(null)
            }
        }
    }
}
