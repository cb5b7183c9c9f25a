package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import ru.sybetec.vpn.android.vpn.SybetecVpnService

// SybetecVpnService's members under the names TunnelStartJob uses, and the service callbacks it calls.

/** The libbox platform interface under the name SingboxStartCoroutine and VpnReconnectWorker use. */
typealias SybetecPlatformInterface = BoxPlatformInterface

internal var SybetecVpnService.trustTunnelController: TunnelController?
    get() = configWatcher
    set(value) {
        configWatcher = value
    }

internal var SybetecVpnService.singboxController: BoxPlatformInterface?
    get() = tunnelHolder
    set(value) {
        tunnelHolder = value
    }

internal var SybetecVpnService.singboxJob: Job?
    get() = job
    set(value) {
        job = value
    }

internal val SybetecVpnService.serviceScope: CoroutineScope
    get() = scope

internal var SybetecVpnService.tunnelStarted: Boolean
    get() = connected
    set(value) {
        connected = value
    }

/** Shows the foreground notification for [status]. */
internal fun SybetecVpnService.updateStatus(status: VpnStatus) = showNotification(status)

/** The tunnel is up: remembers the server for auto-connect. */
internal fun SybetecVpnService.onTunnelConnected(selectedTag: String?) = saveAutoConnectServer(selectedTag)

/** TrustTunnel reported its connection after the start returned: the session becomes Connected. */
internal fun SybetecVpnService.onTrustTunnelConnected(sessionId: Long, selectedTag: String?) {
    if (sessionId != generation.get() || !connected) return
    onTunnelConnected(selectedTag)
    AppLogger.log(LogLevel.Info, "Ядро туннеля запущено")
    VpnStatusHolder.publish(VpnStatus.Connected, ErrorReason.Idle)
    showNotification(VpnStatus.Connected)
}

/** The core of session [sessionId] stopped on its own: the failure is reported and the service stops. */
internal fun SybetecVpnService.onCoreExited(sessionId: Long) {
    if (sessionId != generation.get()) return
    AppLogger.log(LogLevel.Warn, "Ядро туннеля остановилось")
    VpnStatusHolder.report("Соединение прервано")
    stopAndReport(true)
}

/** Watches the sing-box core of session [sessionId] until the session ends (VpnReconnectWorker). */
internal suspend fun SybetecVpnService.superviseCore(sessionId: Long, controller: BoxPlatformInterface, config: String) =
    coroutineScope { VpnReconnectWorker(sessionId, this@superviseCore, controller, config).invoke(this) }
