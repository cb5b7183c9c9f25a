// Stands in for the LifecycleEventObserver of ActivityResultRegistry.register(key, owner, contract, callback): the key
// is registered with the activity's real registry, which observes the owner itself (callbacks while started, pending
// results delivered on start, unregistered on destroy); this observer has nothing left to do.
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResultObserver implements LifecycleEventObserver {
    @SuppressWarnings("unchecked")
    public ResultObserver(ActivityResultRegistry registry, String key, ActivityResultContract contract, ActivityResultCallback callback) {
        registry.launchers.put(key, registry.registry.register(key, registry.owner, contract, callback));
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    }
}
