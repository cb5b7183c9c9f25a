package unnamed

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Waits for the job, then emits a complete press followed by its release.
fun pressAndReleaseTask(
    job: Job,
    position: Offset,
    interactionSource: MutableInteractionSource
): suspend CoroutineScope.() -> Unit = {
    job.join()
    val press = PressInteraction.Press(position)
    val release = PressInteraction.Release(press)
    interactionSource.emit(press)
    interactionSource.emit(release)
}

/**
 * Calls the optional press callback with the position, then runs the step.
 */
fun pressStepTask(
    holder: StepHolder,
    position: Offset,
    runner: StepRunner,
    input: StepInput
): suspend CoroutineScope.() -> Unit = {
    holder.onPress?.invoke(position)
    runner.run(input)
}

// Cancels a pending press, if any, and starts a new one at the given position.
fun restartPressTask(
    pressed: MutableState<PressInteraction.Press?>,
    position: Offset,
    interactionSource: MutableInteractionSource?
): suspend CoroutineScope.() -> Unit = {
    val previous = pressed.value
    if (previous != null) {
        // The pending press is cancelled before the new one is emitted, so observers never see two
        // presses open at once.
        val cancel = PressInteraction.Cancel(previous)
        interactionSource?.emit(cancel)
        pressed.value = null
    }
    val press = PressInteraction.Press(position)
    interactionSource?.emit(press)
    pressed.value = press
}
