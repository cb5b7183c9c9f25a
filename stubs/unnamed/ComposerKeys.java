package unnamed;

import androidx.compose.runtime.Composer;

/** Stands in for Compose runtime's Composer.Empty under the name the bottom-sheet copy uses. */
public final class ComposerKeys {
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
