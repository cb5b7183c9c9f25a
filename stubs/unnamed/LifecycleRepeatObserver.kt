// Stands in for the observer of androidx.lifecycle's repeatOnLifecycle (RepeatOnLifecycle.kt): at the start event it
// launches the block under the mutex, at the stop event it cancels it, at ON_DESTROY it resumes the waiting caller.
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class LifecycleRepeatObserver(
    private val startEvent: Lifecycle.Event?,
    private val jobRef: ValueRef,
    private val scope: CoroutineScope?,
    private val stopEvent: Lifecycle.Event?,
    private val waiter: ResumableContinuation,
    private val lock: Mutex,
    private val block: Function2<Any?, Any?, Any?>?,
) : LifecycleEventObserver {
    @Suppress("UNCHECKED_CAST")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == startEvent) {
            val body = block as suspend CoroutineScope.() -> Unit
            jobRef.value = scope!!.launch { lock.withLock { coroutineScope(body) } }
            return
        }
        if (event == stopEvent) {
            (jobRef.value as Job?)?.cancel()
            jobRef.value = null
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            waiter.resumeWith(Unit)
        }
    }
}
