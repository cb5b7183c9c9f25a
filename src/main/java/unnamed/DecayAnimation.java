/*
 * Precomputes a fling-style decay from a start value and start velocity, treating each vector slot
 * as an independent component. The constructor derives the resting target, total duration and end
 * velocity from the spline fling calculator in animationState.spec, and these stay fixed
 * afterwards. getValueFromNanos and getVelocityFromNanos evaluate the curve at a play time until
 * isFinishedFromNanos reports the end, then return the stored target or end velocity. The target,
 * value and velocity vectors live in animationState, created on first need and then reused, so
 * each value query overwrites the same valueVector before converting it.
 */
package unnamed;

public final class DecayAnimation implements Animation {
    public final TwoWayConverter typeConverter;
    public final Object initialValue;
    public final Vector initialVector;
    public final Object targetValue;
    public final Vector initialVelocity;
    public final long durationNanos;
    public final Vector finalVelocity;
    public final Config animationState;

    public DecayAnimation(AnimationSpec animationSpec, TwoWayConverter typeConverter, Object initialValue, Vector initialVelocityVector) {
        super();
        // Wraps the spec's decay spec; later code casts this config's spec to SplineDecaySpec.
        Config state = new Config(animationSpec.decaySpec, (byte) 8);
        this.animationState = state;
        this.typeConverter = typeConverter;
        this.initialValue = initialValue;
        this.initialVector = (Vector) typeConverter.convertToVector.convert(initialValue);
        this.initialVelocity = SharedHelpers.copyVector(initialVelocityVector);
        VectorConverter fromVector = typeConverter.convertFromVector;
        Vector targetTemplate = (Vector) this.animationState.targetVector;
        if (targetTemplate == null) {
            targetTemplate = this.initialVector.newVector();
            this.animationState.targetVector = targetTemplate;
        }

        int targetSize = targetTemplate.getSize();
        int i = 0;
        Vector target;
        // Target of each component is the start plus its fling distance
        while (true) {
            target = (Vector) state.targetVector;
            if (i >= targetSize) {
                break;
            }

            if (target == null) {
                Strings.throwUninitialized("targetVector");
                throw null;
            }

            SplineDecaySpec spec = (SplineDecaySpec) state.spec;
            float start = this.initialVector.get(i);
            float velocity = initialVelocityVector.get(i);
            FlingCalculator calculator = (FlingCalculator) spec.flingCalculator;
            double deceleration = calculator.getSplineDeceleration(velocity);
            double rate = FlingDefaults.decelerationRate;
            float coefficient = calculator.friction * calculator.magicPhysicalCoefficient;
            // Distance is exp(rate / (rate - 1) * deceleration) * friction * coefficient, never
            // negative; direction comes from the velocity sign below, so a component with zero
            // velocity keeps its target equal to its start because signum(0) is 0.
            float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * coefficient);
            target.set(Math.signum(velocity) * distance + start, i);
            i++;
        }

        // After the loop target holds the filled vector; null here would mean no vector existed.
        if (target == null) {
            Strings.throwUninitialized("targetVector");
            throw null;
        }

        this.targetValue = fromVector.convert(target);
        Config durationState = this.animationState;
        Vector startVector = this.initialVector;
        Vector velocityTemplate = (Vector) durationState.velocityVector;
        if (velocityTemplate == null) {
            velocityTemplate = startVector.newVector();
            durationState.velocityVector = velocityTemplate;
        }

        int velocitySize = velocityTemplate.getSize();
        long duration = 0L;
        // Longest fling duration among components, in nanoseconds
        for (int j = 0; j < velocitySize; j++) {
            SplineDecaySpec spec = (SplineDecaySpec) durationState.spec;
            float velocity = initialVelocityVector.get(j);
            // Each component lasts exp(deceleration / (rate - 1)) seconds, cut to whole
            // milliseconds by the long cast before scaling to nanoseconds; the longest component
            // sets the total. Example: 0.3456 s becomes 345 ms, stored as 345000000 ns.
            duration = Math.max(duration, (long) (Math.exp(((FlingCalculator) spec.flingCalculator).getSplineDeceleration(velocity) / (FlingDefaults.decelerationRate - 1.0)) * 1000.0) * 1000000L);
        }

        this.durationNanos = duration;
        // Velocity at the full duration, taken from the state's curve and then stored.
        this.finalVelocity = SharedHelpers.copyVector(this.animationState.getVelocityFromNanos(this.durationNanos, this.initialVector, initialVelocityVector));
        int finalSize = this.finalVelocity.getSize();

        for (int j = 0; j < finalSize; j++) {
            Vector velocity = this.finalVelocity;
            float component = velocity.get(j);
            // Both bounds are zero, so every component ends as plus or minus zero and the
            // animation comes to rest whatever the curve reports at the end.
            velocity.set(CollectionUtils.coerceIn(component, -0.0F, 0.0F), j);
        }
    }

    @Override
    public final boolean isInfinite() {
        return false;
    }

    @Override
    public final Object getValueFromNanos(long playTimeNanos) {
        if (!this.isFinishedFromNanos(playTimeNanos)) {
            VectorConverter fromVector = this.typeConverter.convertFromVector;
            Config state = this.animationState;
            Vector valueTemplate = (Vector) state.valueVector;
            Vector start = this.initialVector;
            if (valueTemplate == null) {
                valueTemplate = start.newVector();
                state.valueVector = valueTemplate;
            }

            int size = valueTemplate.getSize();
            int i = 0;
            Vector value;
            while (true) {
                value = (Vector) state.valueVector;
                if (i >= size) {
                    break;
                }

                if (value == null) {
                    Strings.throwUninitialized("valueVector");
                    throw null;
                }

                SplineDecaySpec spec = (SplineDecaySpec) state.spec;
                float startValue = start.get(i);
                float velocity = this.initialVelocity.get(i);
                // Integer division drops sub-millisecond play time, so progress advances in 1 ms
                // steps.
                long playTimeMillis = playTimeNanos / 1000000L;
                FlingInfo info = ((FlingCalculator) spec.flingCalculator).flingInfo(velocity);
                long infoDuration = info.duration;
                // Progress is play time over this component's own fling duration; a non-positive
                // duration gives 1, the end of the curve. Example: 100 ms into a 400 ms fling
                // gives 0.25.
                float progress = infoDuration > 0L ? (float) playTimeMillis / infoDuration : 1.0F;
                float distance = info.distance;
                // Position is the start plus the signed fling distance scaled by the spline's
                // distance coefficient at that progress.
                value.set(Math.signum(info.initialVelocity) * distance * SplineMath.evaluate(progress).distanceCoefficient + startValue, i);
                i++;
            }

            if (value == null) {
                Strings.throwUninitialized("valueVector");
                throw null;
            }

            return fromVector.convert(value);
        }

        // Once finished, the precomputed target is returned without evaluating the spline.
        return this.targetValue;
    }

    @Override
    public final long getDurationNanos() {
        return this.durationNanos;
    }

    @Override
    public final TwoWayConverter getTypeConverter() {
        return this.typeConverter;
    }

    @Override
    public final Object getTargetValue() {
        return this.targetValue;
    }

    @Override
    public final Vector getVelocityFromNanos(long playTimeNanos) {
        if (!this.isFinishedFromNanos(playTimeNanos)) {
            Vector start = this.initialVector;
            Vector velocity = this.initialVelocity;
            // Before the end, velocity comes from the state's curve for that time; afterwards the
            // stored zeroed end velocity is returned.
            return this.animationState.getVelocityFromNanos(playTimeNanos, start, velocity);
        }

        return this.finalVelocity;
    }
}
