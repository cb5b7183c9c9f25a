package unnamed;

/**
 * Its only own state is ZERO, which is always 0.
 */
public abstract class Defaults {
    public static final int ZERO;

    static {
        ZERO = 0;

        // reading the field makes sure HashSeed is initialized
        int value = HashSeed.seed;
    }
}
