package unnamed

import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Process-wide VPN state shared by the service, the tile, auto-connect and the view-model: the status with its
 * reason and last error message, the rules the running tunnel applies, the service-instance counter and the
 * stop-version counter. Its other names: `status`/`state`/`current` (the same store), `stopVersion` (the same
 * counter), `currentSpec`/`appliedRules`, `publish`/`setState`/`set`/`update`, `report`/`reportError`.
 */
object VpnStatusHolder {
    /** Last service instance created; read and written under this object's lock. */
    @JvmField
    var counter: Long = 0L

    /** Bumped by every manual stop; automatic starts carrying an older value are refused. */
    @JvmField
    val automaticStopVersion = AtomicLong()

    @JvmField
    val stopVersion = automaticStopVersion

    @JvmField
    val status = StatusStore(MutableStateFlow(VpnStatus.Disconnected))

    @JvmField
    val state = status

    @JvmField
    val current = status

    @JvmField
    val reason = MutableStateFlow(ErrorReason.Idle)

    /** The last error reported, cleared when a new status is published. */
    @JvmField
    val message = MutableStateFlow<String?>(null)

    /** The application rules of the running tunnel, null while none runs. */
    @JvmField
    val currentSpec = MutableStateFlow<AppRules?>(null)

    @JvmField
    val appliedRules = currentSpec

    /** When the status last became Connected (wall clock, ms), null while not connected. */
    @JvmField
    @Volatile
    var connectedAt: Long? = null

    @JvmStatic
    fun publish(state: VpnStatus, reason: ErrorReason) {
        if (state == VpnStatus.Connected) {
            if (status.flow.value != VpnStatus.Connected) connectedAt = System.currentTimeMillis()
        } else {
            connectedAt = null
        }
        message.value = null
        this.reason.value = reason
        status.flow.value = state
    }

    @JvmStatic
    fun setState(state: VpnStatus, reason: ErrorReason) = publish(state, reason)

    @JvmStatic
    fun set(state: VpnStatus, reason: ErrorReason) = publish(state, reason)

    @JvmStatic
    fun update(state: VpnStatus) = publish(state, ErrorReason.Idle)

    /** Publishes a failure with its message. */
    @JvmStatic
    fun report(text: String) {
        connectedAt = null
        reason.value = ErrorReason.Idle
        message.value = text
        status.flow.value = VpnStatus.Failed
    }

    @JvmStatic
    fun reportError(text: String) = report(text)
}
