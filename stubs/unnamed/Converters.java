// Compile-only: a library-internal role of ActionLambda kinds 24/25 that the program never runs (a two-way converter); it declares what that body reads.
package unnamed;

public abstract class Converters {
    public static Object decode(String text) {
        throw new UnsupportedOperationException();
    }

    public static Object encode(Entry entry) {
        throw new UnsupportedOperationException();
    }
}
