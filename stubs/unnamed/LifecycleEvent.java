// Compile-only: stands in for androidx.lifecycle's Lifecycle.Event (measure = getTargetState) in MinTracker, a library
// copy no job reaches.
package unnamed;

public interface LifecycleEvent {
    Measure measure();
}
