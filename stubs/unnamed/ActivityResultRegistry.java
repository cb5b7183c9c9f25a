// Stands in for androidx.activity.result.ActivityResultRegistry as MainActivity's constructor reaches into it (the
// inlined register(key, lifecycleOwner, contract, callback)): its request-code maps and lifecycle containers are kept
// here, and the registration itself is handed on to the activity's real registry (ResultObserver).
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultRegistry {
    public final androidx.activity.result.ActivityResultRegistry registry;
    public final Map<Integer, String> codeToKey = new LinkedHashMap<>();
    public final LinkedHashMap<String, Integer> keyToCode = new LinkedHashMap<>();
    public final LinkedHashMap<String, LifecycleContainer> pendingCallbacksOrphan = new LinkedHashMap<>();
    public final androidx.activity.ComponentActivity owner;
    /** The real registry's launchers, by key. */
    public final Map<String, ActivityResultLauncher<Object>> launchers = new HashMap<>();

    public ActivityResultRegistry(androidx.activity.ComponentActivity activity) {
        this.owner = activity;
        this.registry = activity.getActivityResultRegistry();
    }
}
