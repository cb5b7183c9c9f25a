/*
 * Immutable value holding sixteen long color values. Two sets are equal when ColorKt.color accepts
 * every pair of same-numbered fields, checked from color1 to color16. The hash combines the raw
 * long values in that same numeric order.
 */
package unnamed;

public final class ColorSet {
    /**
     * Fields are declared in lexical order (1, 10 to 16, then 2 to 9), but the constructor assigns
     * each one by name from parameters given in numeric order. Declaration order therefore has no
     * effect.
     */
    public final long color1;
    public final long color10;
    public final long color11;
    public final long color12;
    public final long color13;
    public final long color14;
    public final long color15;
    public final long color16;
    public final long color2;
    public final long color3;
    public final long color4;
    public final long color5;
    public final long color6;
    public final long color7;
    public final long color8;
    public final long color9;

    public ColorSet(long color1, long color2, long color3, long color4, long color5, long color6, long color7, long color8, long color9, long color10, long color11, long color12, long color13, long color14, long color15, long color16) {
        this.color1 = color1;
        this.color2 = color2;
        this.color3 = color3;
        this.color4 = color4;
        this.color5 = color5;
        this.color6 = color6;
        this.color7 = color7;
        this.color8 = color8;
        this.color9 = color9;
        this.color10 = color10;
        this.color11 = color11;
        this.color12 = color12;
        this.color13 = color13;
        this.color14 = color14;
        this.color15 = color15;
        this.color16 = color16;
    }

    /**
     * Identity is checked first. A non-ColorSet, including null, gives false. Otherwise the chain
     * stops at the first pair that ColorKt.color rejects.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ColorSet)) {
            return false;
        }
        ColorSet colorSet = (ColorSet) other;
        if (!ColorKt.color(this.color1, colorSet.color1) || !ColorKt.color(this.color2, colorSet.color2) || !ColorKt.color(this.color3, colorSet.color3) || !ColorKt.color(this.color4, colorSet.color4) || !ColorKt.color(this.color5, colorSet.color5) || !ColorKt.color(this.color6, colorSet.color6) || !ColorKt.color(this.color7, colorSet.color7) || !ColorKt.color(this.color8, colorSet.color8) || !ColorKt.color(this.color9, colorSet.color9) || !ColorKt.color(this.color10, colorSet.color10) || !ColorKt.color(this.color11, colorSet.color11) || !ColorKt.color(this.color12, colorSet.color12) || !ColorKt.color(this.color13, colorSet.color13) || !ColorKt.color(this.color14, colorSet.color14) || !ColorKt.color(this.color15, colorSet.color15) || !ColorKt.color(this.color16, colorSet.color16)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Standard 31-multiplier polynomial, so swapping two colors usually changes the hash.
        // Long.hashCode XORs the high and low 32-bit halves: for example, 0xFF00000000000000L
        // hashes to 0xFF000000 because its low half is zero. Intermediate products wrap on int
        // overflow.
        return (((((((((((((((((((((((((((((Long.hashCode(this.color1) * 31) + Long.hashCode(this.color2)) * 31) + Long.hashCode(this.color3)) * 31) + Long.hashCode(this.color4)) * 31) + Long.hashCode(this.color5)) * 31) + Long.hashCode(this.color6)) * 31) + Long.hashCode(this.color7)) * 31) + Long.hashCode(this.color8)) * 31) + Long.hashCode(this.color9)) * 31) + Long.hashCode(this.color10)) * 31) + Long.hashCode(this.color11)) * 31) + Long.hashCode(this.color12)) * 31) + Long.hashCode(this.color13)) * 31) + Long.hashCode(this.color14)) * 31) + Long.hashCode(this.color15)) * 31) + Long.hashCode(this.color16);
    }
}
