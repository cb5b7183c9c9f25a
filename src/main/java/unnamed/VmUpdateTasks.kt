package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/*
 * The view model's blocks whose bodies are SuspendTaskContinuation's tags (ViewModelJob, UpdateCheckTask).
 */

typealias ViewModelJob = SuspendTaskContinuation

/** SuspendTaskContinuation tag 0 (the update check) on the IO dispatcher; a newer update is offered (or, direct, downloaded). */
@Suppress("UNCHECKED_CAST")
fun UpdateCheckTask(vm: VpnViewModel, direct: Boolean, completion: ContinuationHandle?): suspend CoroutineScope.() -> Unit = {
    try {
        val info = withContext(Dispatchers.IO, SuspendTaskContinuation(vm.updater, null, 0) as suspend CoroutineScope.() -> Any?) as UpdateInfo?
        vm.pendingUpdate = info
        vm.updateState.value = info?.let { UpdateState(UpdateStatus.Available, info = it) }
        if (info != null && direct) vm.downloadUpdate()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        AppLogger.log(LogLevel.Warn, e.message ?: e.toString())
        if (direct) vm.updateState.value = UpdateState(UpdateStatus.Error, message = e.message)
    } finally {
        vm.settingsState.value = vm.settingsState.value.copy(checkingUpdate = false)
    }
}
