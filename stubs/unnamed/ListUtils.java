// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (kotlin.collections.CollectionsKt.listOf); it declares what that body reads.
package unnamed;

public final class ListUtils {
    public static java.util.List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
