// Compile-only: a boxed int state CoroutineTask kind 0 reads (a library copy the program never runs).
package unnamed;

public interface Counter {
    int get();
}
