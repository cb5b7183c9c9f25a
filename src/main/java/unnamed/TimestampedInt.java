package unnamed;

public final class TimestampedInt extends Timestamped {
    public int value;

    public TimestampedInt(int i, long j) {
        super(j);
        this.value = i;
    }

    @Override
    public final void copyFrom(Timestamped timestamped) {
        timestamped.getClass();
        // Throws ClassCastException unless the source is also a TimestampedInt. Only the value is
        // copied, not the timestamp.
        this.value = ((TimestampedInt) timestamped).value;
    }

    @Override
    public final Timestamped copyAt(long j) {
        return new TimestampedInt(this.value, j);
    }
}
