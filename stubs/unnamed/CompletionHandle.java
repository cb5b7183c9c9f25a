// Compile-only: stands in for kotlinx.coroutines.DisposableHandle in TaskJob, a library copy the program never runs.
package unnamed;

public interface CompletionHandle {
}
