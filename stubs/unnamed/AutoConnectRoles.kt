// Stands in, for compiling only, for the library interfaces and helpers of the roles merged into
// AutoConnectManager besides auto-connect (the program never runs them): Ktor's ClientHook and pipeline
// phases, OkHttp's Android socket adapters, Compose's ContentScale / equality policy / text offsets, and
// androidx.window's bounds and metrics calculators. Each is the shape AutoConnectManager's members use.
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import javax.net.ssl.SSLSocket

/** Ktor's ClientHook. */
interface PluginHook {
    fun install(client: ApiClient, handler: HookHandler)
}

interface HookHandler

interface HookCallback : HookHandler

interface HookTransformer : HookHandler

/** The pipelines of Ktor's HttpClient as the hooks intercept them. */
class ApiClient {
    @JvmField
    val sendPipeline = Pipeline()

    @JvmField
    val requestPipeline = Pipeline()

    @JvmField
    val responsePipeline = Pipeline()
}

class PipelinePhase(@JvmField val name: String, @JvmField val kind: Byte) {
    override fun toString(): String = "Phase('$name')"
}

class PhaseContent(@JvmField val phase: PipelinePhase, @JvmField val relation: Any?) {
    @JvmField
    val interceptors = mutableListOf<Any?>()
}

class LastRelation

class InvalidPhaseException(message: String) : RuntimeException(message)

/** Ktor's Pipeline: ordered phases, each with its interceptors. */
class Pipeline {
    @JvmField
    val phases: MutableList<PhaseContent> = mutableListOf()

    fun hasPhase(phase: PipelinePhase): Boolean = phases.any { it.phase == phase }

    fun findPhaseIndex(phase: PipelinePhase): Int = phases.indexOfFirst { it.phase == phase }

    fun intercept(phase: PipelinePhase, block: Any?) {
        val index = findPhaseIndex(phase)
        if (index == -1) throw InvalidPhaseException("Phase $phase was not registered for this pipeline")
        phases[index].interceptors.add(block)
    }
}

object Phases {
    @JvmField
    val SEND_PHASE = PipelinePhase("Before", 0)

    @JvmField
    val REQUEST_PHASE = PipelinePhase("Before", 1)

    @JvmField
    val RECEIVE_PHASE = PipelinePhase("Receive", 2)

    @JvmField
    val TRANSFORM_PHASE = PipelinePhase("Transform", 3)
}

/** The hooks' interceptor lambdas (a merged suspend lambda; kind picks the hook). */
open class HookInterceptor(@JvmField val block: Any?, completion: kotlin.coroutines.Continuation<Any?>?, @JvmField val kind: Byte)

class Callback(block: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Byte) :
    HookInterceptor(block, completion, kind)

class PhaseCallback(block: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Byte) :
    HookInterceptor(block, completion, kind)

class StageCallback(block: Any?, completion: kotlin.coroutines.Continuation<Any?>?, kind: Byte) :
    HookInterceptor(block, completion, kind)

/** androidx.window's WindowBoundsCalculator. */
interface BoundsCalculator {
    fun computeBounds(activity: Activity): Rect

    companion object {
        @JvmField
        val DEFAULT: BoundsCalculator = ModernBoundsCalculator
    }
}

/** The API 30+ calculator: the window manager's current metrics. */
object ModernBoundsCalculator : BoundsCalculator {
    override fun computeBounds(activity: Activity): Rect = Rect(activity.windowManager.currentWindowMetrics.bounds)
}

object SharedInstances {
    /** Compose UI's Alignment.TopStart (the bottom-sheet copy's box alignment). */
    @JvmField
    val TOP_START: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart

    /** The legacy calculator: the default display's size. */
    @JvmField
    val LEGACY_BOUNDS: BoundsCalculator = object : BoundsCalculator {
        @Suppress("DEPRECATION")
        override fun computeBounds(activity: Activity): Rect =
            Rect().also { activity.windowManager.defaultDisplay.getRectSize(it) }
    }
}

object BoundsLogging {
    const val TAG = "BoundsCalculator"
}

class WindowBounds(@JvmField val bounds: Rect)

class WindowMetricsInfo(@JvmField val bounds: Any, @JvmField val density: Float)

interface DensityProvider {
    fun density(context: Context): Float
}

interface MetricsCalculator {
    fun computeMetrics(context: Context, densityProvider: DensityProvider): WindowMetricsInfo
}

interface Cancellable {
    fun cancel()
}

interface Releasable {
    fun release()
}

/** OkHttp's DeferredSocketAdapter.Factory and SocketAdapter. */
interface SocketAdapterFactory {
    fun matchesSocket(socket: SSLSocket): Boolean

    @Throws(NoSuchMethodException::class)
    fun create(socket: SSLSocket): SocketAdapter
}

interface SocketAdapter {
    // Compile-only defaults: the members ConscryptSocketAdapter (an OkHttp copy the program never runs) implements.
    fun isSupported(sslSocket: SSLSocket): Boolean = false

    fun getSelectedProtocol(sslSocket: SSLSocket): String? = null

    fun isAvailable(): Boolean = false

    fun configureProtocols(sslSocket: SSLSocket, hostname: String?, protocols: List<*>, config: HostEntry?) {}
}

class ReflectiveSocketAdapter(@JvmField val socketClass: Class<*>) : SocketAdapter

/** Compose's ContentScale. */
interface ScaleComputer {
    fun computeScaleFactor(srcSize: Long, dstSize: Long): Long
}

object ScaleMath {
    /** The smaller of the width and height ratios of two packed float sizes (width high, height low 32 bits). */
    @JvmStatic
    fun minScale(srcSize: Long, dstSize: Long): Float {
        val widthScale = Float.fromBits((dstSize ushr 32).toInt()) / Float.fromBits((srcSize ushr 32).toInt())
        val heightScale = Float.fromBits(dstSize.toInt()) / Float.fromBits(srcSize.toInt())
        return minOf(widthScale, heightScale)
    }
}

object ScaleFactors {
    const val STATE = 0
}

interface ExpectedType {
    /** Compile-only: how InterpretErrorMessage (a kotlinx-datetime copy the program never runs) names the expected value. */
    fun describe(): String = toString()
}

interface ValueHolder

interface Describable

/** Compose's SnapshotMutationPolicy.equivalent. */
interface EquivalencePolicy {
    fun equivalent(first: Any?, second: Any?): Boolean
}

interface ErrorMessageSource {
    fun errorMessage(): String
}

/** Compose text: a layout result's paragraphs and the packed range of a character offset. */
interface OffsetResolver {
    fun positionOf(layout: LayoutResult, index: Int): Long
}

class LayoutResult(@JvmField val paragraphs: ParagraphRanges)

interface ParagraphRanges {
    fun rangeAt(index: Int): Long
}

/** Kotlin's Intrinsics.areEqual and String.startsWith under the names the code uses. */
object RuntimeChecks {
    /** In the bottom-sheet copy: Modifier.fillMaxSize() (FILL) and Modifier.then (chain). */
    @JvmField
    val FILL: androidx.compose.ui.Modifier = fillMaxSizeOf(androidx.compose.ui.Modifier)

    @JvmStatic
    fun chain(first: androidx.compose.ui.Modifier, second: androidx.compose.ui.Modifier): UiModifier = UiModifier.of(first.then(second))

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** Intrinsics.throwUninitializedPropertyAccessException, as ResultProducer calls it. */
    @JvmStatic
    fun throwUninitialized(propertyName: String) = kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName)
}

object StringChecks {
    @JvmStatic
    fun startsWith(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)

    @JvmStatic
    fun contains(text: String, char: Char): Boolean = text.contains(char)

    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}

/** The library singletons' constructor leftovers: an object buffer, the empty long array, an entry set. */
class LevelValue(@JvmField val level: Int)

class ObjectBuffer(@JvmField val capacity: Int)

object LongArrays {
    @JvmField
    val EMPTY = LongArray(0)
}

class EntrySet
