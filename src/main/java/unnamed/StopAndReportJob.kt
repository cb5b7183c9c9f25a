package unnamed

import android.app.Service
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import ru.sybetec.vpn.android.vpn.SybetecVpnService

/**
 * The stop that stopAndReport schedules: unless a newer start has moved the generation, the tunnel is torn down
 * and the service leaves the foreground and stops. With [keepStatus] (a failure was just reported) the status
 * stays as reported; otherwise it becomes Disconnected.
 */
class StopAndReportJob(
    private val service: SybetecVpnService,
    private val generation: Long,
    private val keepStatus: Boolean,
    private val startId: Int,
) : suspend (CoroutineScope) -> Unit {
    constructor(service: SybetecVpnService, generation: Long, keepStatus: Boolean, startId: Int,
                completion: Continuation<*>?) : this(service, generation, keepStatus, startId)

    override suspend fun invoke(scope: CoroutineScope) {
        service.lock.withLock {
            if (generation != service.generation.get()) return
            service.stopTunnel()
            if (!keepStatus) VpnStatusHolder.publish(VpnStatus.Disconnected, ErrorReason.Idle)
            service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
            service.stopSelf(startId)
        }
    }
}
