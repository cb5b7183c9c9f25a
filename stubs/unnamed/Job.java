// Compile-only: the remeasure handle CoroutineTask kind 0 invalidates (a library copy the program never runs); not
// kotlinx.coroutines.Job, which the code imports by name.
package unnamed;

public interface Job {
    void invalidate();
}
