package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock
import ru.sybetec.vpn.android.vpn.SybetecVpnService

/**
 * A merged job; kind 1 is the service's shutdown from onDestroy: the tunnel is torn down and, if this is the
 * latest service instance, a status still showing a connection becomes Disconnected (a reported failure stays).
 */
class ShutdownJob(
    private val service: SybetecVpnService,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.lock.withLock { service.stopTunnel() }
        synchronized(VpnStatusHolder) {
            val status = VpnStatusHolder.status.value
            if (service.instanceId == VpnStatusHolder.counter &&
                (status == VpnStatus.Connecting || status == VpnStatus.Connected)
            ) {
                VpnStatusHolder.publish(VpnStatus.Disconnected, ErrorReason.Idle)
            }
        }
    }
}
