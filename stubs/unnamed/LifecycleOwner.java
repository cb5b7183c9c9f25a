// Compile-only: stands in for androidx.lifecycle.LifecycleOwner in library copies no job reaches (LifecycleSupport,
// MinTracker): its lifecycle is read as the LifecycleRegistry stub.
package unnamed;

public interface LifecycleOwner {
    LifecycleRegistry getLifecycle();
}
