package unnamed;

import androidx.compose.runtime.Composer;

/** Stands in for Compose runtime's Composer.Empty, the marker rememberedValue() returns for an unwritten slot. */
public final class ComposerDefaults {
    public static final Object empty = Composer.Companion.getEmpty();
}
