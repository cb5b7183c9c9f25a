// Stands in for kotlin.jvm.internal.Intrinsics.areEqual under another name the code uses.
package unnamed;

public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
