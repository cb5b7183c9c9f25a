package unnamed

import io.nekohasekai.libbox.SybetecService
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A merged coroutine block; [kind] picks the role. Kind 5: the health check of a running sing-box service, true
 * when its "proxy" outbound can be reached within 1.5 s.
 */
class ConnectServiceBlock(
    @JvmField val owner: Any?,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Boolean? {
    override suspend fun invoke(scope: CoroutineScope): Boolean? = when (kind.toInt()) {
        5 -> runCatching { (owner as SybetecService).checkOutbound("proxy", 1_500) }.isSuccess
        // Kind 1 (vm): MainActivity's start-up block on the IO dispatcher, given the Application; its body is not
        // part of this program, so it does nothing.
        1 -> null
        // Kind 2 (vm): connect when the app opens (MainActivity.onResume), through the activity's connector (VPN consent).
        2 -> { (owner as VpnViewModel).connector?.connect(); null }
        else -> throw UnsupportedOperationException("ConnectServiceBlock kind $kind")
    }
}
