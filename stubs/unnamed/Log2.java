// Stands in for Kotlin's error() (IllegalStateException) under the name the code uses.
package unnamed;

public final class Log2 {
    private Log2() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void error(String message) {
        throw new IllegalStateException(message);
    }

    /** The instance AutoConnectManager keeps (a merged library singleton; the kind is unused here). */
    public Log2(byte kind) {
    }

    /** Kotlin's require()/throwIllegalArgument: IllegalArgumentException. */
    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /** The "unreachable" error after a collect that never returns. */
    public static void unreachable() {
        throw new IllegalStateException("unreachable");
    }

    /** A library warning (Compose's focus ordering); logged to stderr. */
    public static void warn(String message) {
        System.err.println(message);
    }

    /** Kotlin's error()/check failure: IllegalStateException (FixedLengthSource, an OkHttp copy no job reaches). */
    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
