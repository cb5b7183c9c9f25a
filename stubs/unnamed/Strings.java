// Stands in for the StringBuilder appends R8 outlined from the code's toString bodies.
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

    // The message R8 outlined from a map serializer: text + key index + text + value index.
    public static String format(String first, int keyIndex, int valueIndex, String second) {
        return first + keyIndex + second + valueIndex;
    }

    /** The string concatenation "text + number + text" R8 outlined. */
    public static String concat(String first, long value, String second) {
        return first + value + second;
    }

    // The key hash update of an inlined node emission, after its own inserting/changed check.
    public static void applyKeyHash(int hash, UiComposer composer, int sameHash, NodeSetter setter) {
        composer.composer.updateRememberedValue(hash);
        composer.composer.apply(hash, setter.setter);
    }
}
