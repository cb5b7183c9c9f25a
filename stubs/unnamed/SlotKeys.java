package unnamed;

import androidx.compose.runtime.Composer;

/** Stands in for Compose runtime's Composer.Empty (the marker of an unwritten slot) under the name the code uses. */
public final class SlotKeys {
    public static final Object EMPTY = Composer.Companion.getEmpty();
}
