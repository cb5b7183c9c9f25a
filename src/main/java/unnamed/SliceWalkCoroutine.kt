/*
 * Walks a linked table as a sequence generator and yields one element per step. It starts at
 * table.firstIndex and follows the next index packed into each links word until it reaches
 * 0x7FFFFFFF. Before each emit it writes the current index into target.value, so a consumer can
 * tell which slot was just produced. All locals are saved into fields before emit, and the resume
 * reads them back to continue from the next slot.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED


class SliceWalkCoroutine(
    val state: ConnectionStateFlowHolder,
    val target: Holder,
    completion: ContinuationHandle?
) : SuspendLambda(2, completion), BinaryFunction {

    var holder: Holder? = null
    var stateHolder: ConnectionStateFlowHolder? = null
    var values: LongArray? = null
    var index: Int = 0
    var invoked: Boolean = false
    var receiver: Any? = null

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val emitter = scope as SequenceScope<Any?>?
        return (create(continuation as ContinuationHandle, emitter) as SliceWalkCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: ContinuationHandle, input: Any?): ContinuationHandle =
        SliceWalkCoroutine(state, target, completion).also {
            it.receiver = input
        }

    override fun invokeSuspend(result: Any?): Any? {
        val i: Int
        val array: LongArray?
        val owner: ConnectionStateFlowHolder?
        val currentHolder: Holder?
        val emitter: SequenceScope<Any?>?
        if (invoked) {
            if (!invoked) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            i = index
            array = values
            owner = stateHolder
            currentHolder = holder
            emitter = receiver as SequenceScope<Any?>?
            ResultKt.throwOnFailure(result)
        } else {
            ResultKt.throwOnFailure(result)
            emitter = receiver as SequenceScope<Any?>?
            owner = state
            val sliceState = state.table
            // The links array is captured once at the start and reused for the whole walk, while
            // elements is read from the table at each step.
            array = sliceState.links
            i = sliceState.firstIndex
            currentHolder = target
        }
        // 0x7FFFFFFF ends the walk; an empty table whose firstIndex is already that value emits
        // nothing.
        if (i != 0x7FFFFFFF) {
            // the index of the following slot is packed into the link word
            val next = ((array!![i] shr 31) and 0x7FFFFFFFL).toInt()
            currentHolder!!.value = i
            val element = owner!!.table.elements[i]
            receiver = emitter
            holder = currentHolder
            stateHolder = owner
            values = array
            index = next
            invoked = true
            // Every emit is treated as a suspension, so each element is followed by a resume that
            // picks up at index.
            emitter!!.emit(this, element)
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
