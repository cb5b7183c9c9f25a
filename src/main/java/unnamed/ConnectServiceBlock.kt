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
        else -> throw UnsupportedOperationException("ConnectServiceBlock kind $kind")
    }
}
