package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlin.coroutines.Continuation

/**
 * MainActivity.onResume's refresh (kind 1): the previous run is cancelled first, then the subscriptions that are due
 * are fetched again (VpnViewModel.updateSubscriptions: interval and back-off).
 */
class RefreshCoroutine(
    @JvmField val previousJob: Job?,
    @JvmField val vm: VpnViewModel,
    completion: Continuation<*>?,
    @JvmField val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previousJob?.cancelAndJoin()
        vm.updateSubscriptions()
    }
}
