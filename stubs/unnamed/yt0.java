// Stands in for kotlin.jvm.internal.Intrinsics under its obfuscated name: j = areEqual.
package unnamed;

public final class yt0 {
    private yt0() {
    }

    public static boolean j(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    // b: the route-check field's label lambda (a ComposableSingletons lambda), whose text is not in the first commit:
    // the field has no label.
    public static final Object b = null;
}
