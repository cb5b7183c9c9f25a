// Compile-only: stands in for androidx.core's WindowInsetsCompat type mapping (package-private toPlatformType) in
// BoundingRectWindowInsets, a library copy the program never runs.
package unnamed;

public final class BoundsType {
    private BoundsType() {
    }

    public static int toPlatform(int type) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
