package unnamed;

import androidx.compose.material3.SwitchColors;

/** Stands in for material3's SwitchDefaults.colors(checkedThumbColor, checkedTrackColor, ...) as the settings screen calls it. */
public final class Colors {
    /** White, the flags' default field color. */
    public static final long DEFAULT = DrawHelpers.argb(0xFFFFFFFFL);

    public static SwitchColors switchColors(long checkedThumb, long checkedTrack, long checkedBorder, long uncheckedThumb, long uncheckedTrack, UiComposer composer, int defaults) {
        return ComposeBridges.switchColors(checkedThumb, checkedTrack, checkedBorder, uncheckedThumb, uncheckedTrack, composer.composer, 0);
    }

    /** The flags' base field color (white), as ActionHandler's flag painters name it. */
    public static final long BASE = DEFAULT;
}
