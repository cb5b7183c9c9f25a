/*
 * Runs one of two animation bodies, chosen by the byte variant. Variant 0 drives the
 * ModifierSource's animator toward a stored float, using a captured Holder as the spec. Variant 1
 * hands FrameTickLambda callbacks to the context's frame clock while the caller's scope stays
 * active. invoke always builds a fresh copy through m and starts it with invokeSuspend(Unit).
 * Fields saved before each suspension let a resumed call carry on from where it stopped.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class AnimateValueSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {

    /**
     * Stays false on a fresh instance and is set to true just before each suspending call. A
     * resumed invokeSuspend then rethrows any failure and carries on instead of starting the
     * animation again.
     */
    @JvmField
    var invoked: Boolean = false

    @JvmField
    val variant: Byte

    @JvmField
    val `$this_animateValue`: Any?

    @JvmField
    var source: Any? = null

    /**
     * For variant 0 this is the animation target. For variant 1 it is the duration scale read from
     * the scope's context on the first run, saved before each frame wait so that a resume reuses
     * it.
     */
    @JvmField
    var `u$state`: Float = 0.0f

    constructor(
        source: ModifierSource,
        state: Float,
        holder: Holder,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        variant = 0
        this.source = source
        this.`u$state` = state
        this.`$this_animateValue` = holder
    }

    constructor(
        consumer: FrameConsumer,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        variant = 1
        this.`$this_animateValue` = consumer
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        val scope = p1 as CoroutineScope
        val completion = p2 as Continuation<Any?>?
        return when (variant.toInt()) {
            0 -> (m(completion, scope) as AnimateValueSuspendLambda).invokeSuspend(unit)
            else -> (m(completion, scope) as AnimateValueSuspendLambda).invokeSuspend(unit)
        }
    }

    override fun m(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val variant = this.variant
        val holder = this.`$this_animateValue`
        when (variant.toInt()) {
            0 -> return AnimateValueSuspendLambda(
                source as ModifierSource,
                `u$state`,
                holder as Holder,
                completion,
            )
            else -> {
                val lambda = AnimateValueSuspendLambda(holder as FrameConsumer, completion)
                // Variant 1 keeps the caller's scope in source, which invokeSuspend later casts
                // back to CoroutineScope. Variant 0 drops the scope and keeps the ModifierSource
                // there instead.
                lambda.source = value
                return lambda
            }
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val variant = this.variant
        var outcome: Any? = Unit
        val holder = this.`$this_animateValue`
        val suspended = COROUTINE_SUSPENDED
        when (variant.toInt()) {
            0 -> {
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        CoroutineUtils.throwOnFailure(result)
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val animator = (source as ModifierSource).animator as ActionConfig
                    val state = this.`u$state`
                    val target: Float = state
                    val spec = holder as Holder
                    this.invoked = true
                    // If animateTo suspends, COROUTINE_SUSPENDED is returned, and the resume comes
                    // back through the invoked branch, which returns Unit. If it finishes at once,
                    // Unit is returned directly.
                    if (ActionConfig.animateTo(animator, target, spec, null, this, 12) == suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                val invoked = this.invoked
                val state: Float
                val scope: CoroutineScope
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    state = this.`u$state`
                    scope = this.source as CoroutineScope
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scope = this.source as CoroutineScope
                    // Only the first run reads the duration scale; every later frame uses the copy
                    // kept in u$state.
                    state = UiHelpers.durationScale(scope.coroutineContext)
                }
                // Hands a frame callback to the frame clock for as long as the scope stays active.
                while (CoroutineUtils.isActive(scope)) {
                    val consumer = holder as FrameConsumer
                    val callback = FrameTickLambda(consumer, state)
                    // Scope, scale and flag are stored before awaiting, so that after the frame
                    // clock resumes this continuation the resume branch can rebuild the loop state
                    // from fields.
                    this.source = scope
                    this.`u$state` = state
                    this.invoked = true
                    val context = this.context
                    // A frame wait that completes without suspending sends the loop straight on to
                    // the next frame. Once the scope is no longer active the loop ends and Unit is
                    // returned.
                    if (CoroutineSupport.frameClock(context).awaitFrame(callback, this) == suspended) {
                        outcome = suspended
                        break
                    }
                }
                return outcome
            }
        }
    }
}
