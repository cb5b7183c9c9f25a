// Stands in for Compose's outlined precondition failure (throwIllegalArgumentException) under the name the code uses.
package unnamed;

public final class Assertions {
    private Assertions() {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
