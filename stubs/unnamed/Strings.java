// Stands in for the StringBuilder appends outlined from the code's toString bodies, and other outlined helpers.
package unnamed;

public final class Strings {
    private Strings() {
    }

    public static void appendFields(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first).append(second).append(third).append(fourth);
    }

    // One step of a data class hashCode over a boolean field: (hash + field.hashCode()) * multiplier.
    public static int hashCombine(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    // One step of a data class hashCode over a long field: (hash + Long.hashCode(value)) * multiplier.
    public static int hashLong(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    // Compile-only: the finished status CoroutineTask kind 1 sets (a library copy the program never runs).
    public static final Object FINISHED = "FINISHED";

    // Intrinsics.throwUninitializedPropertyAccessException (a lateinit property read before it was set).
    public static void throwUninitialized(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    // One step of a data class hashCode: hash * multiplier + value.
    public static int combineHash(int hash, int value, int multiplier) {
        return hash * multiplier + value;
    }

    // One step of a data class hashCode over a float field: (hash + Float.hashCode(value)) * multiplier.
    public static int mixHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }
}
