// Compile-only: a library type, as CloseableWrapper (a library copy the program never runs) calls it: close.
package unnamed;

public interface CloseableScope {
    void close();
}
