/*
 * Animates a slider from its current position to a value read from the source for dt, passing
 * updates to the sink through a listener that shares the start holder.
 */
package unnamed


class SliderValueAnimator(
    private val owner: SliderOwner,
    private val targetValue: Float,
) : suspend (AnimationSink, ValueSource, Any?) -> Unit {

    override suspend fun invoke(sink: AnimationSink, scope: ValueSource, dt: Any?) {
        val value: Float = scope.valueFor(dt)
        if (value.isNaN()) return

        val startValue = FloatHolder()
        // A NaN position is replaced by 0, so the animation always has a finite start.
        val startingFrom = if (owner.position.get().isNaN()) 0f else owner.position.get()
        startValue.value = startingFrom

        val ctx = owner.holder.value.context
        val listener = ValueListener(sink, startValue, 0)
        SliderAnimations.animateFloat(startingFrom, value, targetValue, ctx, listener)
    }
}
