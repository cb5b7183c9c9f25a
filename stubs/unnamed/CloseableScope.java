// Compile-only: a library type, as CloseableWrapper (a library copy no job reaches) calls it: close.
package unnamed;

public interface CloseableScope {
    void close();
}
