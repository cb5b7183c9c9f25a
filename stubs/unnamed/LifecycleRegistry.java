// Stands in for androidx.lifecycle.LifecycleRegistry as MainActivity's constructor reads it: the owner's lifecycle and
// its state when read.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleRegistry {
    public final Lifecycle lifecycle;
    public final Lifecycle.State state;

    public LifecycleRegistry(LifecycleOwner owner) {
        this.lifecycle = owner.getLifecycle();
        this.state = lifecycle.getCurrentState();
    }

    /** Lifecycle.addObserver on the owner's lifecycle (LifecycleSupport, a library copy the program never runs). */
    public void addObserver(androidx.lifecycle.LifecycleObserver observer) {
        lifecycle.addObserver(observer);
    }
}
