// Compile-only: stands in for androidx.lifecycle.LifecycleOwner in library copies the program never runs (LifecycleSupport,
// MinTracker): its lifecycle is read as the LifecycleRegistry stub.
package unnamed;

public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
