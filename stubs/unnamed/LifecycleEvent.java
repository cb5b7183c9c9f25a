// Compile-only: stands in for androidx.lifecycle's Lifecycle.Event (measure = getTargetState) in MinTracker, a library
// copy the program never runs.
package unnamed;

public interface LifecycleEvent {
    Measure measure();
}
