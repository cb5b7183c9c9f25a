package unnamed;

/** Stands in for kotlin.Unit's instance under its obfuscated name. */
public final class xp2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private xp2() {
    }
}
