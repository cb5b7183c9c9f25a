// Compile-only: stands in for androidx.lifecycle's LifecycleEventObserver (dispatch = onStateChanged) in MinTracker, a
// library copy the program never runs.
package unnamed;

public interface Tracker {
    void dispatch(LifecycleOwner owner, LifecycleEvent event);
}
