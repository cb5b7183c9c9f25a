// Compile-only: a library class AppConstants (a library copy the program never runs) initializes by reading value.
package unnamed;

public final class SecondDefaults {
    public static int value;

    private SecondDefaults() {
    }
}
