package unnamed;

/** Stands in for Compose UI's Color boxed (a packed Color value) under the name the code uses. */
public final class HashSeed {
    public final long value;

    public HashSeed(long value) {
        this.value = value;
    }

    /** Color.Black, packed (RippleIndicationNode, a library copy the program never runs). */
    public static final long DEFAULT = DrawHelpers.argb(0xFF000000L);

    /** Color.copy(alpha = ...) on a packed color. */
    public static long withAlpha(long color, float alpha) {
        return ColorAlpha.withAlpha(color, alpha);
    }

    /** Compile-only: the static Defaults (a library copy the program never runs) reads to initialize this class. */
    public static int seed;
}
