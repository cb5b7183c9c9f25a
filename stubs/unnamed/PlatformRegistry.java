// Stands in for OkHttp's Platform (its Companion field) as ConscryptSocketAdapter, an OkHttp copy the program never runs,
// reads it.
package unnamed;

public final class PlatformRegistry {
    public static final PlatformDefaults defaults = new PlatformDefaults();

    private PlatformRegistry() {
    }
}
