// Compile-only: a library default object (SerializerFactory kind 6) that the program never runs.
package unnamed;

public final class SharedDefault {
    public static final SharedDefault INSTANCE = new SharedDefault();

    private SharedDefault() {
    }
}
