// Stands in for a library's cached Android API level under its obfuscated name: a = Build.VERSION.SDK_INT.
package unnamed;

public final class nu0 {
    public static final Integer a = android.os.Build.VERSION.SDK_INT;

    private nu0() {
    }
}
