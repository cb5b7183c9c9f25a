// Compile-only: the resource cache WindowCallbacks evicts (a library copy the program never runs).
package unnamed;

import android.util.LruCache;

public class CacheHolder {
    public LruCache<Object, Object> store;
}
