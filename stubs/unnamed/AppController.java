// Compile-only: the Compose host WindowCallbacks relays to (a library copy the program never runs); it declares what that body
// reads.
package unnamed;

import android.content.res.Configuration;
import androidx.compose.runtime.MutableState;
import java.util.HashMap;

public abstract class AppController {
    public final VectorCache vectorCache = new VectorCache();
    public CacheHolder resourceCache;
    public WindowInfo windowInfo;

    public abstract void applyConfiguration(Configuration configuration);

    public static final class VectorCache {
        public final HashMap<Object, Object> entries = new HashMap<>();
    }

    public static final class WindowInfo {
        public MutableState<Boolean> focused;
    }
}
