// Compile-only: stands in for kotlinx.coroutines.ChildHandle in TaskJob, a library copy the program never runs.
package unnamed;

public interface ChildHandle {
}
