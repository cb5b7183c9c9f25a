package unnamed;

/** Stands in for Compose UI's Color equality (two packed Color values, compared as the value class does). */
public final class ColorKt {
    public static boolean color(long first, long second) {
        return first == second;
    }
}
