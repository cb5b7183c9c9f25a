package unnamed;

/** Stands in for Compose UI's Color.copy(alpha = ...) on a packed color. */
public final class ColorAlpha {
    public static long withAlpha(long color, float alpha) {
        return ComposeBridges.withAlpha(color, alpha);
    }
}
