// Stands in for OkHttp's Platform (its Companion field) as ConscryptSocketAdapter, an OkHttp copy no job reaches,
// reads it.
package unnamed;

public final class PlatformRegistry {
    public static final PlatformDefaults defaults = new PlatformDefaults();

    private PlatformRegistry() {
    }
}
