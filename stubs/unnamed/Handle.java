// Compile-only: the builder handle DelegatingHandle implements (a library copy the program never runs).
package unnamed;

public interface Handle {
    void apply(HeaderEntry entry);

    Handle copy();
}
