// Compile-only: stands in for androidx.lifecycle's Lifecycle.State (ordered) in MinTracker, a library copy the program never
// runs.
package unnamed;

public interface Measure extends Comparable<Measure> {
}
