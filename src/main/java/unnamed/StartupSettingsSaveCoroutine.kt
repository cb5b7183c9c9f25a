/*
 * Runs one of two coroutine bodies, chosen by caseId. Case 0 saves the start-after-reboot setting.
 * It runs StartupToggleBlock on Dispatchers.IO, clears a stored preference and publishes a copy of
 * the settings state carrying enabled. Any non-cancellation failure instead publishes a copy with
 * an error message. Case 1 copies the current text selection to the clipboard, first collapsing
 * the selection to its end when enabled is true.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class StartupSettingsSaveCoroutine(
    val owner: Any?,
    val enabled: Boolean,
    completion: ContinuationHandle?,
    val caseId: Byte
) : SuspendLambda(2, completion), BinaryFunction {

    var started: Boolean = false

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope?
        return (create(continuation as ContinuationHandle, coroutineScope) as StartupSettingsSaveCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationHandle, input: Any?): ContinuationHandle = when (caseId.toInt()) {
        0 -> StartupSettingsSaveCoroutine(owner as VpnViewModel?, enabled, completion, 0)
        else -> StartupSettingsSaveCoroutine(owner as UpdateSink?, enabled, completion, 1)
    }

    override fun invokeSuspend(result: Any?): Any? = when (caseId.toInt()) {
        0 -> saveStartupSettings(result)
        else -> exportSelection(result)
    }

    private fun saveStartupSettings(result: Any?): Any? {
        val vm = owner as VpnViewModel
        val state = vm.settingsState
        var failed = false
        // A resume here means the IO block finished. A failed result marks the save as failed, but
        // cancellation is always rethrown instead of being treated as a failure.
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            try {
                ResultKt.throwOnFailure(result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failed = true
            }
        } else {
            // A missing application counts as a failed save, because the thrown exception is
            // caught below.
            ResultKt.throwOnFailure(result)
            try {
                val application = vm.application
                if (application == null) {
                    LateinitChecks.throwUninitialized("application")
                    throw NullPointerException()
                }
                // Set before withContext so that, if it suspends, completion resumes through the
                // first branch.
                started = true
                val outcome = Launcher.withContext(
                    Dispatchers.IO,
                    StartupToggleBlock(application, enabled, null),
                    this
                )
                if (outcome === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failed = true
            }
        }
        if (!failed) {
            try {
                val application2 = vm.application
                if (application2 == null) {
                    LateinitChecks.throwUninitialized("application")
                    throw NullPointerException()
                }
                // Mode 0 is the private preference mode; the key is removed asynchronously through
                // apply.
                application2.getSharedPreferences("sybetec", 0)
                    .edit()
                    .remove("startup.android.message.v1")
                    .apply()
                // Reached only when both the IO block and the preference edit succeeded.
                state.update(null, SettingsState.copy(state.value as SettingsState, enabled, false, false, null, null, false, false, 0, null, null, false, false, false, null, 134217399))
                return Unit
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                failed = true
            }
        }
        // Reached after any failure, whether in the IO block, the preference edit or the
        // success-state update itself; the first field is forced to false.
        state.update(null, SettingsState.copy(state.value as SettingsState, false, false, false, "Не удалось сохранить настройку запуска после перезагрузки.", null, false, false, 0, null, null, false, false, false, null, 134217407))
        return Unit
    }

    private fun exportSelection(result: Any?): Any? {
        val holder = owner as UpdateSink
        var selected: StyledText? = null
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            // A collapsed selection (a caret) has no text, so nothing is copied or collapsed.
            if (!TextRanges.isCollapsed(holder.currentValue().selection)) {
                selected = TextValues.selectedText(holder.currentValue())
                if (enabled) {
                    // collapse the selection to its end
                    val end = TextRanges.end(holder.currentValue().selection)
                    // Example: a selection from 3 to 7 becomes a caret at 7, which is reported to
                    // valueListener; the selection handles are then hidden.
                    val collapsed = UpdateSink.withSelection(holder.currentValue().text, RangePacking.pack(end, end))
                    holder.valueListener.onChanged(collapsed)
                    holder.setHandleState(HandleState.None)
                }
            }
            if (selected != null) {
                val clipboard = holder.clipboard
                // Without a clipboard, the selected text is read but dropped; setEntry does not
                // suspend, so the coroutine ends here.
                if (clipboard != null) {
                    val entry = ClipEntries.of(selected)
                    started = true
                    (clipboard as PlatformClipboard).setEntry(entry)
                }
            }
        }
        return Unit
    }
}
