// Stands in for the Kotlin runtime calls the code makes under this name: kotlin.ResultKt.throwOnFailure and
// kotlinx.coroutines' JobKt.ensureActive.
package unnamed;

import kotlin.ResultKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.JobKt;

/**
 * Each method hands its arguments unchanged to the Kotlin, kotlinx.coroutines or Compose runtime
 * call it names, and passes back any result.
 */
public final class CoroutineSupport {
    private CoroutineSupport() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    public static void ensureActive(CoroutineContext context) {
        JobKt.ensureActive(context);
    }

    /** kotlin.coroutines.intrinsics' Continuation.intercepted(). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static kotlin.coroutines.Continuation<Object> intercepted(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /** Kotlin's Throwable.addSuppressed. */
    public static void addSuppressed(Throwable error, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(error, suppressed);
    }

    /** kotlinx.coroutines' Flow.collect(collector) with the caller's continuation. */
    @SuppressWarnings("unchecked")
    public static Object collectFlow(Object flow, Object collector, Object continuation) {
        return ((kotlinx.coroutines.flow.Flow<Object>) flow).collect(
                (kotlinx.coroutines.flow.FlowCollector<Object>) collector, (kotlin.coroutines.Continuation) continuation);
    }

    /** Compose runtime's CoroutineContext.monotonicFrameClock. */
    public static androidx.compose.runtime.MonotonicFrameClock frameClock(CoroutineContext context) {
        return androidx.compose.runtime.MonotonicFrameClockKt.getMonotonicFrameClock(context);
    }

    /** SequenceScope.yield(value) with the caller's continuation. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object yieldValue(kotlin.sequences.SequenceScope scope, Object value,
            kotlin.coroutines.Continuation continuation) {
        return scope.yield(value, continuation);
    }
}
