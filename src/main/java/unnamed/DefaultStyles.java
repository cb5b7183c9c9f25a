/*
 * Shared styling constants. Paddings, border width and corner radius are plain floats; text style,
 * font size, font weight, letter spacing and border color are values built through helper classes.
 */
package unnamed;

/**
 * Default styling constants.
 */
public abstract class DefaultStyles {
    public static final float smallPadding = 12.0f;
    public static final float mediumPadding = 8.0f;
    public static final float largePadding = 24.0f;
    public static final float borderWidth = 1.0f;
    public static final float cornerRadius = 8.0f;
    public static final StyleFamily defaultTextStyle;
    public static final long defaultFontSize;
    public static final FontWeight defaultFontWeight;
    public static final long defaultLetterSpacing;

    public static final long defaultBorderColor = TextUnits.pack(4294967296L, 0.1f);
    public static final byte defaultLines = 5;

    static {
        defaultTextStyle = StyleFamilies.standard;
        // Font size and letter spacing are stored as packed longs from TextUnits.sp, not as raw
        // numbers.
        defaultFontSize = TextUnits.sp(14);
        defaultFontWeight = FontWeight.standard;
        defaultLetterSpacing = TextUnits.sp(20);
    }
}
