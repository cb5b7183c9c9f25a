package unnamed;

/** Stands in for Compose runtime's Composer.Empty under the name the bottom-sheet copy uses. */
public final class ComposerKeys {
    public static final Object EMPTY = ComposerDefaults.empty;
}
