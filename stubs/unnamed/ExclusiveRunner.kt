// Stands in for androidx.compose.foundation's MutatorMutex internals (MutatorMutex with its current Mutator and its
// Mutex, Mutator(priority, job)) under the names GeoFileDownloader's second role uses; the lock's lock/unlock take
// the caller as continuation.
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class MutatorEntry(@JvmField val priority: MutatePriority?, @JvmField val job: Job) {
    fun canInterrupt(other: MutatorEntry): Boolean = (priority?.ordinal ?: 0) >= (other.priority?.ordinal ?: 0)
    fun cancel() = job.cancel(null)
}

class SuspendLock {
    private val mutex = Mutex()

    fun lock(continuation: Continuation<Any?>): Any? =
        suspend { mutex.lock(null) }.startCoroutineUninterceptedOrReturn(continuation)

    fun unlock(owner: Any?) = mutex.unlock(owner)
}

class ExclusiveRunner {
    @JvmField
    val current = AtomicReference<MutatorEntry?>(null)

    @JvmField
    val lock = SuspendLock()

    fun replaceCurrent(entry: MutatorEntry) {
        while (true) {
            val old = current.get()
            if (old == null || entry.canInterrupt(old)) {
                if (current.compareAndSet(old, entry)) {
                    old?.cancel()
                    return
                }
            } else {
                throw java.util.concurrent.CancellationException("Current mutation had a higher priority")
            }
        }
    }
}
