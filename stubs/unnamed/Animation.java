// Compile-only: stands in for Compose animation-core's Animation interface (DecayAnimation implements it), in a
// library copy the program never runs.
package unnamed;

public interface Animation {
    boolean isInfinite();

    Object getValueFromNanos(long playTimeNanos);

    long getDurationNanos();

    TwoWayConverter getTypeConverter();

    Object getTargetValue();

    Vector getVelocityFromNanos(long playTimeNanos);

    default boolean isFinishedFromNanos(long playTimeNanos) {
        return playTimeNanos >= getDurationNanos();
    }
}
