// Compile-only: a library-internal role of ActionHandler that no job reaches; it declares what ActionHandler reads.
package unnamed;

public final class Utils {
    private Utils() {
    }

    public static Object apply(Object value) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
