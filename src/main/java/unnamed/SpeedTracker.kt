/*
 * Runs one of six view-model coroutines chosen by kind: combining two preference flows, a
 * once-per-second speed and duration ticker, loading the app list on the IO dispatcher, collecting
 * logger entries, collecting VPN status, and combining three VPN status flows. Output goes into
 * VpnViewModel state or into a ViewModelCollector built with a per-kind index. Each body has at
 * most one resume point, so the Boolean started stands in for a label: false means first entry,
 * true means resuming. invoke always makes a fresh copy through create with the same kind, so
 * every run starts with started set to false.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow

// Coroutine body shared by several view-model jobs; [kind] selects which one runs.
class SpeedTracker(
    @JvmField val vm: VpnViewModel,
    completion: ContinuationHandle?,
    @JvmField val kind: Byte,
) : SuspendLambda(2, completion), BinaryFunction {
    /**
     * Set just before the single suspending call in each kind, so a resumption skips setup and
     * only checks the result for failure.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Kinds 1, 3 and 4 return COROUTINE_SUSPENDED whatever their body returns. The other kinds
     * pass the body's result through.
     */
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val scope = value as CoroutineScope?
        val completion = continuation as ContinuationHandle?
        return when (kind.toInt()) {
            0 -> (create(completion, scope) as SpeedTracker).invokeSuspend(unit)
            1 -> {
                (create(completion, scope) as SpeedTracker).invokeSuspend(unit)
                suspended
            }
            2 -> (create(completion, scope) as SpeedTracker).invokeSuspend(unit)
            3 -> {
                (create(completion, scope) as SpeedTracker).invokeSuspend(unit)
                suspended
            }
            4 -> {
                (create(completion, scope) as SpeedTracker).invokeSuspend(unit)
                suspended
            }
            else -> (create(completion, scope) as SpeedTracker).invokeSuspend(unit)
        }
    }

    /**
     * The scope argument is not stored; only the view model and kind are carried over, because no
     * body reads the scope.
     */
    override fun create(completion: ContinuationHandle?, value: Any?): ContinuationHandle {
        return when (kind.toInt()) {
            0 -> SpeedTracker(vm, completion, 0)
            1 -> SpeedTracker(vm, completion, 1)
            2 -> SpeedTracker(vm, completion, 2)
            3 -> SpeedTracker(vm, completion, 3)
            4 -> SpeedTracker(vm, completion, 4)
            else -> SpeedTracker(vm, completion, 5)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        return when (kind.toInt()) {
            // Feeds the latest values of the two preference flows into collector 0. When combine
            // finishes without suspending, the body completes with Unit.
            0 -> {
                var outcome: Any? = Unit
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val prefs = vm.preferences
                    val primary = prefs.primaryState as Flow<Any?>
                    val secondary = prefs.secondaryState as Flow<Any?>
                    val collector = ViewModelCollector(vm, 0)
                    started = true
                    val flows = arrayOf<Flow<Any?>>(primary, secondary)
                    val combined = Coroutines.combine(this, collector, CombineTransform(null, 1), flows)
                    if (combined === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
            1 -> {
                // The first entry waits one second before the first tick. A resumption after a
                // delay falls straight into the loop.
                if (started) {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                } else {
                    ResultUtils.throwOnFailure(result)
                    started = true
                    if (ContextUtils.delay(1000L, this) === suspended) {
                        return suspended
                    }
                }
                // Refreshes the speed and session duration once per second
                do {
                    val zi = vm.trafficMeter
                    val now = (ElapsedClock.INSTANCE.invoke() as Number).toLong()
                    val currentVl = (zi.sampleSupplier as TrafficSampler).invoke() as TrafficSample?
                    val lastVl = zi.lastSample as TrafficSample?
                    var up: String? = null
                    var down: String? = null
                    // A rate is computed only when both samples exist and time has advanced. On
                    // the first tick lastSample is null, so up and down stay null.
                    val dt = now - zi.lastSampleTime
                    if (currentVl != null && lastVl != null && dt > 0L) {
                        val dx = (currentVl.upBytes - lastVl.upBytes)
                        val dy = (currentVl.downBytes - lastVl.downBytes)
                        up = TrafficMeter.formatRate(dx, dt)
                        down = TrafficMeter.formatRate(dy, dt)
                    }
                    // The current sample and time are stored even when no rate was formed, so the
                    // next tick measures against this one.
                    zi.lastSample = currentVl
                    zi.lastSampleTime = now
                    val upStr = up
                    val downStr = down
                    // The elapsed time is clamped at 0 and split into hours, minutes and seconds.
                    // For example, 3,725,000 ms gives 3725 s, so dh = 1, dm = 2 and ds = 5, each
                    // padded to width 2 by padStart.
                    val duration = (now - zi.startTime).coerceAtLeast(0L)
                    val secs = duration / 1000L
                    val dh = (secs / 3600L)
                    val dm = ((secs % 3600L) / 60L)
                    val ds = (secs % 60L)
                    fun p(n: Long) = StringUtils.padStart(2, n.toString())
                    val durStr = p(dh) + ":" + p(dm) + ":" + p(ds)

                    // Copies the current ConnectionUiState with the new download rate, upload rate
                    // and duration string. The remaining null, false and numeric arguments are
                    // passed through to copyWith unchanged.
                    val state = vm.connectionState
                    state.updateState(
                        null,
                        ConnectionUiState.copyWith(
                            state.value as ConnectionUiState,
                            null, null, null, false, downStr, upStr, durStr, null, null, 30975,
                        ),
                    )
                    started = true
                } while (ContextUtils.delay(1000L, this) !== suspended)
                suspended
            }
            // Loads the apps on Dispatchers.IO through ViewModelJob. On resume, result is that
            // loaded list.
            2 -> {
                val loaded: Any?
                if (started) {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultUtils.throwOnFailure(result)
                    loaded = result
                } else {
                    ResultUtils.throwOnFailure(result)
                    val dispatcher = Dispatchers.IO
                    val job = ViewModelJob(vm, null, 1)
                    started = true
                    loaded = Coroutines.withContext(dispatcher, job, this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                @Suppress("UNCHECKED_CAST")
                val apps = loaded as List<AppEntry>
                val state = vm.appsState
                val current = state.value as AppsUiState
                // Each entry is rebuilt with its selected flag set by whether its packageName is
                // in vm.selectedApps. The new list replaces the one in the apps state.
                val list = ArrayList<Any?>(CollectionUtils.sizeOrDefault(apps, 10))
                for (app in apps) {
                    list.add(AppEntry.withSelected(app, vm.selectedApps.contains(app.packageName)))
                }
                state.updateState(null, AppsUiState.copyWith(current, null, list, false, null, false, 25))
                Unit
            }
            // Collects AppLogger entries into collector 1. Any resumption only rethrows a failure,
            // and otherwise raises the unreachable error.
            3 -> {
                var outcome: Any? = suspended
                if (started) {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultUtils.throwOnFailure(result)
                        error("unreachable")
                    }
                    outcome = null
                } else {
                    ResultUtils.throwOnFailure(result)
                    val entries = AppLogger.entries
                    val collector = ViewModelCollector(vm, 1)
                    started = true
                    entries.source.collect(collector, this)
                }
                outcome
            }
            // Collects VpnStatusHolder.status into collector 2 and handles resumption the same way
            // as kind 3.
            4 -> {
                var outcome: Any? = suspended
                if (started) {
                    if (!started) {
                        error("call to 'resume' before 'invoke' with coroutine")
                    } else {
                        ResultUtils.throwOnFailure(result)
                        error("unreachable")
                    }
                    outcome = null
                } else {
                    ResultUtils.throwOnFailure(result)
                    val status = VpnStatusHolder.status
                    val collector = ViewModelCollector(vm, 2)
                    started = true
                    status.source.collect(collector, this)
                }
                outcome
            }
            else -> {
                // Used for kind 5 and any other value: combines the three VpnStatusHolder flows
                // into collector 3, using a different CombineTransform argument than kind 0.
                var outcome: Any? = Unit
                if (started) {
                    if (started) {
                        ResultUtils.throwOnFailure(result)
                    } else {
                        error("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    ResultUtils.throwOnFailure(result)
                    val flows = arrayOf<Flow<Any?>>(
                        VpnStatusHolder.primaryState,
                        VpnStatusHolder.secondaryState,
                        VpnStatusHolder.tertiaryState,
                    )
                    val collector = ViewModelCollector(vm, 3)
                    started = true
                    val combined = Coroutines.combine(this, collector, CombineTransform(null, 0), flows)
                    if (combined === suspended) {
                        outcome = suspended
                    }
                }
                outcome
            }
        }
    }
}
