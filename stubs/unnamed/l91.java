package unnamed;

/** Stands in for Compose UI's empty Modifier (the Modifier companion) under its obfuscated name: EmptyCombinable. */
public final class l91 extends EmptyCombinable {
    public static final l91 a = new l91();
}
