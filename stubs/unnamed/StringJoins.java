// Stands in for the string concatenation the compiler emits (a StringBuilder of the parts) under the name the code uses.
package unnamed;

public final class StringJoins {
    private StringJoins() {
    }

    public static StringBuilder concat(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }
}
