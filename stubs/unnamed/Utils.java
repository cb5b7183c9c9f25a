// Compile-only: a library-internal role of ActionHandler that the program never runs; it declares what ActionHandler reads.
package unnamed;

public final class Utils {
    private Utils() {
    }

    public static Object apply(Object value) {
        throw new UnsupportedOperationException("compile-only role");
    }

    // Compile-only: the library suspend function ProcessContinuation re-enters (a library copy the program never runs).
    public static Object reenter(Object first, Object second, Object third, Object fourth, kotlin.coroutines.Continuation continuation) {
        throw new UnsupportedOperationException("compile-only role");
    }

    // HexParser's static init calls this (a Ktor-internal registration, compile-only: it does nothing).
    public static Object register(Object first, Object second, Object third) {
        return null;
    }
}
