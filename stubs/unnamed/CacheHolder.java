// Compile-only: the resource cache WindowCallbacks evicts (a library copy no job reaches).
package unnamed;

import android.util.LruCache;

public class CacheHolder {
    public LruCache<Object, Object> store;
}
