@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import kotlin.coroutines.Continuation

/**
 * The scoped block a library variant of StartupSuspendLambda (8, which the program never runs) runs on its captured handle;
 * it only has to compile.
 */
class HandleTaskLambda(
    @JvmField val handle: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (m(p2 as Continuation<Any?>?, p1) as HandleTaskLambda).invokeSuspend(Unit)

    override fun m(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        HandleTaskLambda(handle, completion, kind)

    public override fun invokeSuspend(result: Any?): Any? {
        CoroutineUtils.throwOnFailure(result)
        return Unit
    }
}
