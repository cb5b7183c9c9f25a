// Stands in for Compose UI's TextUnitType equality on the packed type (4294967296 Sp, 8589934592 Em).
package unnamed;

public final class UnitTypes {
    private UnitTypes() {
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
