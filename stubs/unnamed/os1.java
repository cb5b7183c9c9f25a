// Compile-only: a library type under its obfuscated name, as CloseableWrapper (a library copy no job reaches) calls
// it: c = close.
package unnamed;

public interface os1 {
    void c();
}
