// Stands in for Compose UI's TextUnit accessors on the packed value: the unit type (bits 32-39) and the float value
// (low 32 bits).
package unnamed;

public final class TextUnits {
    private TextUnits() {
    }

    public static long unitType(long packed) {
        return packed & 0xff00000000L;
    }

    public static float value(long packed) {
        return Float.intBitsToFloat((int) packed);
    }

    /** Int.sp: a TextUnit in sp (the packed value). */
    public static long sp(int value) {
        return androidx.compose.ui.unit.TextUnitKt.getSp(value);
    }

    /** TextUnit(value, unitType) packed. */
    public static long pack(long unitType, float value) {
        return androidx.compose.ui.unit.TextUnitKt.pack(unitType, value);
    }
}
