// Stands in for kotlin.jvm.internal.Intrinsics' lateinit failure under the name the code uses.
package unnamed;

public final class LateinitChecks {
    public static void throwUninitialized(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
