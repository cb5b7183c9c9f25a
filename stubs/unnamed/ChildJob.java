// Compile-only: stands in for kotlinx.coroutines.ChildJob in TaskJob, a library copy the program never runs.
package unnamed;

public interface ChildJob {
}
