// Compile-only: the prefetch state CoroutineTask kind 0 clears (a library copy the program never runs).
package unnamed;

public class PrefetchState {
    public Object pending;

    public void clear() {
        throw new UnsupportedOperationException("compile-only role");
    }
}
