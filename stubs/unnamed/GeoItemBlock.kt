// Stands in for the per-item block that GeoDataLoadCoroutine case 0 (a library loop that forwards channel items)
// launches: it hands the item to the action. The program never runs it.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import kotlin.coroutines.Continuation

class GeoItemBlock(
    private val item: Any?,
    private val action: ActionConfig?,
    private val first: ObservableState?,
    private val second: ObservableState?,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> =
        GeoItemBlock(item, action, first, second, completion)

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        return (create(continuation as Continuation<Any?>, scope) as GeoItemBlock).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        ResultKt.throwOnFailure(result)
        action?.invoke(item)
        return Unit
    }
}
