// Stands in for ActivityResultRegistry.LifecycleContainer: the lifecycle and the observers added to it for one key.
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import java.util.ArrayList;

public final class LifecycleContainer {
    public final Lifecycle observer;
    public final ArrayList<LifecycleEventObserver> lifecycleContainer = new ArrayList<>();

    public LifecycleContainer(LifecycleRegistry lifecycle) {
        this.observer = lifecycle.lifecycle;
    }
}
