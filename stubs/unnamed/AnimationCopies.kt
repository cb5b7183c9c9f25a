// Names that the animation/coroutine library copies the program never runs (AnimateValueSuspendLambda, SliceWalkCoroutine,
// SuspendDispatchCoroutine, SliderValueAnimator, FloatSettingUpdateCoroutine, PressTasks, DecayAnimation,
// SpringSpecProvider, TimingDefaults, IdleState, InProgressState, TimeRangeState) call. Aliases and forwards hand on to
// the real library; the rest is compile-only (it declares what those copies read).
package unnamed

import androidx.compose.animation.core.SnapSpec
import androidx.compose.foundation.gestures.AnchoredDragScope
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.Continuation

// AnimateValueSuspendLambda variant 1 (InfiniteTransition's frame loop): the transition's frame step and the frame
// callback handed to the clock.
typealias FrameConsumer = (Long, Float) -> Unit

fun FrameTickLambda(consumer: FrameConsumer, durationScale: Float): (Long) -> Unit = { consumer(it, durationScale) }

/** Compile-only: what AnimateValueSuspendLambda variant 0 animates. */
val ModifierSource.animator: Any?
    get() = throw UnsupportedOperationException()

// SliceWalkCoroutine: the sequence scope it yields to, and the ordered set it walks (links, head, elements).

fun SequenceScope<Any?>.emit(continuation: Continuation<*>, value: Any?): Any? =
    CoroutineSupport.yieldValue(this, value, continuation)

class ConnectionStateFlowHolder(@JvmField val table: SliceTable)

class SliceTable(@JvmField val links: LongArray, @JvmField val firstIndex: Int, @JvmField val elements: Array<Any?>)

/** Compile-only: the delegate SuspendDispatchCoroutine's extensions call. */
interface DispatchDelegate {
    suspend fun load()
    suspend fun refresh()
    suspend fun sync()
    suspend fun reset()
}

// SliderValueAnimator (foundation's AnchoredDraggableState.animateTo body).
typealias AnimationSink = AnchoredDragScope
typealias ValueSource = DraggableAnchors<Any?>

fun DraggableAnchors<Any?>.valueFor(value: Any?): Float = positionOf(value)

/** The per-frame block of animateTo: drags to each value and keeps it as the previous one. */
@Suppress("UNUSED_PARAMETER")
fun ValueListener(sink: AnimationSink, previous: FloatHolder, kind: Int): (Float, Float) -> Unit = { value, velocity ->
    sink.dragTo(value, velocity)
    previous.value = value
}

/** animation-core's animate(initialValue, targetValue, initialVelocity, animationSpec, block). */
object SliderAnimations {
    @Suppress("UNCHECKED_CAST")
    suspend fun animateFloat(initial: Float, target: Float, velocity: Float, spec: Any?, block: (Float, Float) -> Unit) =
        androidx.compose.animation.core.animate(initial, target, velocity,
            spec as androidx.compose.animation.core.AnimationSpec<Float>, block)
}

/** Compile-only: the state whose `context` holds the animation spec. */
class AnimationSettings(val context: Any?)

/** Compile-only: the offset and the animation settings SliderValueAnimator reads from its owner. */
val SliderOwner.position: java.util.function.Supplier<Float>
    get() = throw UnsupportedOperationException()
val SliderOwner.holder: androidx.compose.runtime.State<AnimationSettings>
    get() = throw UnsupportedOperationException()

// Compile-only: FloatSettingUpdateCoroutine's reads of its owner (material3's switch thumb node: its two animatables
// and its specs).
val ConnectionJob.primaryAnimation: Any?
    get() = throw UnsupportedOperationException()
val ConnectionJob.secondaryAnimation: Any?
    get() = throw UnsupportedOperationException()
val ConnectionJob.useDefaultSpec: Boolean
    get() = throw UnsupportedOperationException()
val ConnectionJob.animationSpec: Any?
    get() = throw UnsupportedOperationException()

object MotionDefaults {
    @JvmField
    val fallbackSpec: Any? = SnapSpec<Float>()
}

// Compile-only: PressTasks' press-step types (foundation's clickable).
interface StepHolder {
    val onPress: ((Offset) -> Unit)?
}

interface StepRunner {
    suspend fun run(input: StepInput)
}

interface StepInput

// Compile-only: DecayAnimation's animation-core types (AnimationSpec = its decay spec holder, SplineDecaySpec,
// FlingCalculator, FlingInfo, the fling spline, the converter pair).
class TwoWayConverter(@JvmField val convertToVector: VectorConverter, @JvmField val convertFromVector: VectorConverter)

class AnimationSpec(@JvmField val decaySpec: Any?)

class SplineDecaySpec(@JvmField val flingCalculator: Any?)

class FlingCalculator(@JvmField val friction: Float, @JvmField val magicPhysicalCoefficient: Float) {
    fun getSplineDeceleration(velocity: Float): Double = throw UnsupportedOperationException()

    fun flingInfo(velocity: Float): FlingInfo = throw UnsupportedOperationException()
}

class FlingInfo(@JvmField val initialVelocity: Float, @JvmField val distance: Float, @JvmField val duration: Long)

object FlingDefaults {
    @JvmField
    val decelerationRate: Double = Math.log(0.78) / Math.log(0.9)
}

class SplinePosition(@JvmField val distanceCoefficient: Float)

object SplineMath {
    @JvmStatic
    fun evaluate(time: Float): SplinePosition = throw UnsupportedOperationException()
}

// Compile-only: SpringSpecProvider's types (animation-core's Animations, FloatAnimationSpec, FloatSpringSpec).
interface SpecProvider {
    fun get(index: Int): SpecBase
}

open class SpecBase

class SpringSpec(@JvmField val dampingRatio: Float, @JvmField val stiffness: Float) : SpecBase()

/** Compile-only: what TimingDefaults configures is not known. */
object TimingConfig {
    @JvmStatic
    fun configure(first: Int, second: Int, third: Int, fourth: Int, fifth: Int) {
    }
}

/** Compile-only: the node IdleState attaches. */
abstract class IdleNode : NodeBase()

/** Compile-only: navigationevent's NavigationEvent (InProgressState's latest event). */
class StateEvent

/** Kotlin's IntRange (first..last), as TimeRangeState keeps it. */
class TimeRange(@JvmField val first: Int, @JvmField val last: Int)
