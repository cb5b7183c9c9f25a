// Stands in, for compiling only, for the library objects that StartupSuspendLambda's library variants (2-16: copies of
// Compose foundation's text-selection, swipe and animation coroutines and of a client-session pool's shutdown, which
// the program never runs) capture: each is the shape of the members those variants read; the real library
// code runs its own.
package unnamed

import androidx.compose.ui.text.AnnotatedString
import kotlin.coroutines.Continuation

/** Variant 2's owner and its signal channel. */
interface ReceiverHost {
    val channel: SignalChannel
}

interface SignalChannel {
    fun awaitSignals(count: Int, continuation: Continuation<Any?>): Any?
}

/** A state-flow owner (variants 3, 14, 15). */
interface StoreOwner {
    val store: StoreFlow
}

interface StoreFlow {
    val flow: Any?
}

interface TripleStateModel : StoreOwner

interface ListenerModel : StoreOwner

interface StreamModel : StoreOwner

/** Kotlin's Ref.ObjectRef / Ref.BooleanRef as the collectors hold them. */
class ObjectHolder {
    @JvmField
    var element: Any? = null
}

class FlagHolder {
    @JvmField
    var element: Boolean = false
}

/** Variant 3's collector: keeps the last three values. */
class TripleCollector(
    val first: ObjectHolder,
    val second: ObjectHolder,
    val third: ObjectHolder,
    val model: Any?,
    val kind: Int,
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        third.element = second.element
        second.element = first.element
        first.element = value
    }
}

/** Variants 14 and 15's collector: keeps the last value. */
class RefCollector(val holder: Any, val model: Any?, val kind: Int) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (holder is ObjectHolder) holder.element = value else if (holder is FlagHolder) holder.element = value == true
    }
}

interface ResettableTarget

interface AnimatedPanel {
    val offset: Any?
}

interface OffsetAnimatable

interface SwipeModel {
    val animator: Any?
}

interface ScopeOwner {
    val handle: Any?
}

interface SessionPool {
    val sessions: Map<Any?, Any?>
    val scope: Any?
}

interface PooledSession {
    val connection: java.io.Closeable
    val client: SessionClient
}

interface SessionClient {
    fun executor(): java.util.concurrent.ExecutorService
}

/** Variant 10: a text whose selection is handed to a handler. */
interface SelectableText {
    fun snapshot(): SelectionSnapshot?
    val selectionHandler: SelectionHandler?
}

interface SelectionSnapshot {
    val text: Any?
    val range: Any?
}

interface SelectionHandler {
    fun handle(text: AnnotatedString, range: Long, continuation: Continuation<Any?>): Any?
}

interface ScopedWorker

/** Variant 12: a text field's selection manager (cut). */
interface SelectionController {
    fun currentValue(): SelectionValue
    fun isEditable(): Boolean
    val onValueChange: (Any?) -> Unit
    fun setHandleState(state: HandleState)
    val textState: ChangeFlag
    val clipboard: Any?

    companion object {
        @JvmStatic
        fun createValue(text: AnnotatedString, selection: Long): SelectionValue = object : SelectionValue {
            override val selection: Long = selection
            override val text: SelectionText = object : SelectionText {
                override val content: String = text.text
            }
        }
    }
}

interface SelectionValue {
    val selection: Long
    val text: SelectionText
}

interface SelectionText {
    val content: String
}

interface ChangeFlag {
    var changed: Boolean
}

enum class HandleState { None, Selection, Cursor }

interface PlatformClipboard {
    fun setClip(payload: Any?)
    fun setEntry(entry: Any?)
}

interface DeferredStep {
    fun perform(continuation: Continuation<Any?>): Any?
}

interface SuspendStep {
    fun perform(continuation: Continuation<Any?>): Any?
}

/** Compose's AnnotatedString.Builder as variant 12 uses it (append, then build). */
class StyledTextBuilder(text: AnnotatedString) {
    private val builder = AnnotatedString.Builder(text)

    fun append(text: AnnotatedString) = builder.append(text)

    fun build(): AnnotatedString = builder.toAnnotatedString()
}
