package unnamed;

/** The empty modifier under the other name the code uses. */
public final class EmptyModifier extends EmptyCombinable {
    public static final EmptyModifier INSTANCE = new EmptyModifier();
}
