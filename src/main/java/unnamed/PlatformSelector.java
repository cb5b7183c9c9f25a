/*
 * Chooses one PlatformImplementation when the class initializes, using the SDK level held in
 * ApiLevelCache.sdkInt, and keeps it in the static cache field for every later reader.
 */
package unnamed;

import android.os.Build;

public abstract class PlatformSelector
{
    public static final PlatformImplementation cache;
    
    static {
        final Integer version = ApiLevelCache.sdkInt;
        PlatformImplementation cache2;
        // A version below 26 uses PreApi26Implementation; a null version takes Api26Implementation.
        if (version != null && version.intValue() < Build.VERSION_CODES.O) {
            cache2 = new PreApi26Implementation((byte) 1);
        }
        else {
            cache2 = new Api26Implementation((byte) 1);
        }
        cache = cache2;
    }
}
