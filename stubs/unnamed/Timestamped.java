// Compile-only: stands in for Compose runtime's StateRecord (a record stamped with its snapshot id) in library
// copies the program never runs (ValueNode, TimestampedInt); copyWithTime / copyAt are its create(snapshotId).
package unnamed;

public abstract class Timestamped {
    public final long timestamp;

    public Timestamped(long timestamp) {
        this.timestamp = timestamp;
    }

    public abstract void copyFrom(Timestamped value);

    public Timestamped copyWithTime(long timestamp) {
        throw new UnsupportedOperationException();
    }

    public Timestamped copyAt(long timestamp) {
        throw new UnsupportedOperationException();
    }
}
