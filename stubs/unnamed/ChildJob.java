// Compile-only: stands in for kotlinx.coroutines.ChildJob in TaskJob, a library copy no job reaches.
package unnamed;

public interface ChildJob {
}
