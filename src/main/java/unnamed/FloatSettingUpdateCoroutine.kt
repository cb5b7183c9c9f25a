/*
 * Animates one of two animations held by a ConnectionJob to a given float value, running as a
 * resumable coroutine state machine. caseId picks the target: 0 uses primaryAnimation and any
 * other value uses secondaryAnimation. create copies owner and value into a fresh instance, and
 * invoke then runs it. The first invokeSuspend call starts ActionConfig.animateTo and sets
 * started, so a later resume only rethrows a failed result and then finishes.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class FloatSettingUpdateCoroutine(
    val owner: ConnectionJob,
    val value: Float,
    completion: ContinuationHandle?,
    val caseId: Byte
) : SuspendLambda(2, completion), BinaryFunction {

    var started: Boolean = false

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope?
        return (create(continuation as ContinuationHandle, coroutineScope) as FloatSettingUpdateCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationHandle, input: Any?): ContinuationHandle = when (caseId.toInt()) {
        0 -> FloatSettingUpdateCoroutine(owner, value, completion, 0)
        else -> FloatSettingUpdateCoroutine(owner, value, completion, 1)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            if (!started) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            val target = if (caseId.toInt() == 0) {
                owner.primaryAnimation
            } else {
                owner.secondaryAnimation
            }
            // With no animation object on the owner, the coroutine finishes at once without
            // animating.
            if (target == null) {
                return Unit
            }
            // When useDefaultSpec is set, the owner's own animationSpec is ignored.
            val spec = if (owner.useDefaultSpec) MotionDefaults.fallbackSpec else owner.animationSpec
            // Set before animateTo so that, if it suspends, the resume takes the first branch
            // instead of starting a second animation.
            started = true
            val outcome = ActionConfig.animateTo(target, value, spec, null, this, 12)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
