package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.yield
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * What SpeedTracker (the view model's collectors and ticker) calls under other names, joined to the view model's
 * state and the coroutine library.
 */

typealias TrafficSampler = () -> TrafficSample?
typealias ConnectionUiState = ConnectionState
typealias AppsUiState = UiState

/** StateFlowImpl's private updateState(expected, new), as the callers write it: sets the value. */
fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T) {
    this.value = value
}

/** collect for a caller that passes itself as the continuation. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    suspend { collect(collector as FlowCollector<T>) }.startCoroutineUninterceptedOrReturn(continuation)

/** kotlinx.coroutines' combine and withContext for callers that pass themselves as the continuation. */
object Coroutines {
    @Suppress("UNCHECKED_CAST")
    fun combine(continuation: Continuation<Any?>, collector: FlowCollector<Any?>, transform: CombineTransform, flows: Array<Flow<Any?>>): Any? =
        suspend { combine(flows.asList()) { values -> transform.apply(values) }.collect(collector) }
            .startCoroutineUninterceptedOrReturn(continuation)

    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
        suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The combine transform: kind 1 (two flows) and kind 0 (three flows) hand on the latest values as a list. */
class CombineTransform(completion: Continuation<Any?>?, @JvmField val kind: Int) {
    fun apply(values: Array<Any?>): List<Any?> = values.asList()
}

/** The collectors SpeedTracker runs: 0 the app-rule inputs, 1 the log lines, 2 the VPN status, 3 the status flows. */
class ViewModelCollector(@JvmField val vm: VpnViewModel, @JvmField val kind: Int) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> vm.updateHasChanges()
            1 -> vm.logState.value = vm.logState.value.copy(lines = value as List<TextTriple>)
            2 -> {
                val status = value as VpnStatus
                vm.connectionState.value = vm.connectionState.value.copy(status = ConnectionStatus.of(status))
                vm.setConnected(status == VpnStatus.Connected)
            }
            else -> {
                val values = value as List<Any?>
                val message = values[1] as String?
                if (message != null) vm.connectionState.value = vm.connectionState.value.copy(message = message)
            }
        }
    }
}

/** The two flows the app-rule "unsaved changes" flag follows: the rules the service applied, and the selection. */
class PreferenceFlows(@JvmField val primaryState: Flow<Any?>, @JvmField val secondaryState: Flow<Any?>)

// The view model starts collecting these from its init block, before its later fields are set: the selection flow is
// read once the collector has yielded.
val VpnViewModel.preferences: PreferenceFlows
    get() = PreferenceFlows(VpnServiceState.appliedRules, flow { yield(); emitAll(appSelectionState) })

val VpnStatusHolder.primaryState: Flow<Any?> get() = status.flow
val VpnStatusHolder.secondaryState: Flow<Any?> get() = message
val VpnStatusHolder.tertiaryState: Flow<Any?> get() = appliedRules

/** Traffic rates as shown: bytes over milliseconds, per second. */
object TrafficMeter {
    fun formatRate(bytes: Long, millis: Long): String {
        val perSecond = bytes * 1000L / millis
        return when {
            perSecond >= 1_048_576L -> String.format(java.util.Locale.ROOT, "%.1f MB/s", perSecond / 1_048_576.0)
            perSecond >= 1024L -> String.format(java.util.Locale.ROOT, "%.1f KB/s", perSecond / 1024.0)
            else -> "$perSecond B/s"
        }
    }
}

/** The flow itself, under the name SpeedTracker reads (AppLogger.entries.source). */
val <T> MutableStateFlow<T>.source: MutableStateFlow<T> get() = this
