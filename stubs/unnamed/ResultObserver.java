// Stands in for the LifecycleEventObserver of ActivityResultRegistry.register(key, owner, contract, callback): while the
// owner is started the key is registered with the real registry (which delivers pending results); on destroy it is
// unregistered.
package unnamed;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class ResultObserver implements LifecycleEventObserver {
    private final ActivityResultRegistry registry;
    private final String key;
    private final ActivityResultContract contract;
    private final ActivityResultCallback callback;

    public ResultObserver(ActivityResultRegistry registry, String key, ActivityResultContract contract, ActivityResultCallback callback) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.callback = callback;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            registry.launchers.put(key, registry.registry.register(key, contract, callback));
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            ActivityResultLauncher<Object> launcher = registry.launchers.remove(key);
            if (launcher != null) {
                launcher.unregister();
            }
        }
    }
}
