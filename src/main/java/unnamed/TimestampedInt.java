/*
 * Int value tagged with a timestamp. copyFrom overwrites the value from another TimestampedInt,
 * and copyAt makes a new record with the same value at the given timestamp.
 */
package unnamed;

public final class TimestampedInt extends Timestamped {
    public int value;

    public TimestampedInt(int initialValue, long timestamp) {
        super(timestamp);
        this.value = initialValue;
    }

    @Override
    public final void copyFrom(Timestamped timestamped) {
        timestamped.getClass();
        // Passing any other Timestamped subtype throws ClassCastException. Only the value is
        // copied here, not the timestamp.
        this.value = ((TimestampedInt) timestamped).value;
    }

    @Override
    public final Timestamped copyAt(long timestamp) {
        return new TimestampedInt(this.value, timestamp);
    }
}
