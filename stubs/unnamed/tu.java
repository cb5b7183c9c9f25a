package unnamed;

/** Stands in for Compose runtime's Composer.Empty under its obfuscated name. */
public final class tu {
    public static final Object a = ComposerDefaults.empty;
}
