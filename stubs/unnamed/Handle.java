// Compile-only: the builder handle DelegatingHandle implements (a library copy no job reaches).
package unnamed;

public interface Handle {
    void apply(HeaderEntry entry);

    Handle copy();
}
