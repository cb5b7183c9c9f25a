/*
 * Holds one shared formatter for 24-hour times such as 14:05:09.
 */
package unnamed;

import java.time.format.DateTimeFormatter;

public abstract class TimeFormats {
    public static final DateTimeFormatter timeFormatter;

    static {
        // DateTimeFormatter is immutable and thread-safe, so one instance serves all callers.
        DateTimeFormatter ofPattern = DateTimeFormatter.ofPattern("HH:mm:ss");
        timeFormatter = ofPattern;
    }
}
