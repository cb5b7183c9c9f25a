package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The supervisor's restart: starts the sing-box service of [platform] again with [config]. */
class RestartServiceBlock(
    private val platform: BoxPlatformInterface,
    private val config: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = platform.start(config)
}
