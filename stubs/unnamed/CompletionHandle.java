// Compile-only: stands in for kotlinx.coroutines.DisposableHandle in TaskJob, a library copy no job reaches.
package unnamed;

public interface CompletionHandle {
}
