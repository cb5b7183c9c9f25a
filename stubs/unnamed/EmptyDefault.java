// Compile-only: a library default object (SerializerFactory kind 9) that the program never runs.
package unnamed;

public final class EmptyDefault {
    public static final EmptyDefault INSTANCE = new EmptyDefault();

    private EmptyDefault() {
    }
}
