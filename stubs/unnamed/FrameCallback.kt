// Stands in for Compose's frame clock calls under the names RoutingSubscriptionJob's second role uses: the
// MonotonicFrameClock of a context and withFrameNanos (the caller passes itself as continuation), and the merged
// frame lambda class (its kind picks the role; kind 20 does nothing with the frame time).
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class FrameCallback(@JvmField val kind: Byte) : Function1<Long, Any?> {
    override fun invoke(frameTimeNanos: Long): Any? = Unit
}

object FrameClocks {
    @JvmStatic
    fun clockOf(context: CoroutineContext): MonotonicFrameClock = context[MonotonicFrameClock]!!
}

fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Any?, continuation: Continuation<Any?>): Any? =
    suspend { withFrameNanos(onFrame) }.startCoroutineUninterceptedOrReturn(continuation)
