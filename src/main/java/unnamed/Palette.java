/*
 * Holds the packed color values a screen draws with. The eight values passed to the constructor
 * are final. The checked color and the ten routing-screen colors can be set later; the constructor
 * never touches them, so each reads as the long default of 0 until code assigns it.
 */
package unnamed;

/** The colors a screen draws its texts and fields with (packed Compose Color values). */
public final class Palette {
    public final long titleColor;
    public final long secondaryColor;
    public final long hintColor;
    public final long valueColor;
    public final long dangerColor;
    public final long containerColor;
    public final long accentColor;
    public final long outlineColor;
    /**
     * This is the only non-final field outside the routing group, so code can change it after
     * construction without building a new palette.
     */
    public long checkedColor;

    public Palette(long titleColor, long secondaryColor, long hintColor, long valueColor, long dangerColor, long containerColor, long accentColor, long outlineColor) {
        this.titleColor = titleColor;
        this.secondaryColor = secondaryColor;
        this.hintColor = hintColor;
        this.valueColor = valueColor;
        this.dangerColor = dangerColor;
        this.containerColor = containerColor;
        this.accentColor = accentColor;
        this.outlineColor = outlineColor;
    }

    /** The colors the routing screen names. */
    public long muted;
    public long success;
    public long onSurface;
    public long onSurfaceVariant;
    public long error;
    public long onBackground;
    public long primary;
    public long secondary;
    public long outline;
    public long warning;
}
