// Compile-only: a holder of a long (SerializerFactory kinds 7 and 8, library defaults the program never runs).
package unnamed;

public final class LongHolder {
    public long value;

    public LongHolder(long value) {
        this.value = value;
    }
}
