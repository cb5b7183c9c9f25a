// Compile-only: a boxed int state CoroutineTask kind 0 reads (a library copy no job reaches).
package unnamed;

public interface Counter {
    int get();
}
