// Compile-only: stands in for kotlinx.datetime.LocalDateTime (kotlinx-datetime is not on the class path) for
// LocalDateTimeSerializer, which the program never runs; it wraps java.time.LocalDateTime.
package unnamed;

public final class LocalDateTime {
    public static final Object Companion = new Object();
    public final java.time.LocalDateTime value;

    public LocalDateTime(java.time.LocalDateTime value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value.toString();
    }
}
