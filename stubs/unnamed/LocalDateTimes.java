// Compile-only: stands in for kotlinx-datetime's LocalDateTime.Companion.parse (ISO text) for
// LocalDateTimeSerializer, which the program never runs.
package unnamed;

public final class LocalDateTimes {
    private LocalDateTimes() {
    }

    public static LocalDateTime parse(Object companion, String text) {
        return new LocalDateTime(java.time.LocalDateTime.parse(text));
    }
}
