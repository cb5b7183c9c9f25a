// Compile-only: stands in for kotlinx.coroutines.ChildHandle in TaskJob, a library copy no job reaches.
package unnamed;

public interface ChildHandle {
}
