// Stands in for a library's cached Android API level: sdkInt = Build.VERSION.SDK_INT.
package unnamed;

public final class ApiLevelCache {
    public static final Integer sdkInt = android.os.Build.VERSION.SDK_INT;

    private ApiLevelCache() {
    }
}
