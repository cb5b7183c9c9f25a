// Stands in for kotlin.ResultKt.throwOnFailure and kotlinx.coroutines' CoroutineContext.isActive under the name the
// code uses.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static boolean isActive(CoroutineContext context) {
        return kotlinx.coroutines.JobKt.isActive(context);
    }

    /** kotlinx.coroutines' coroutineScope(block) with the caller's continuation. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runScoped(kotlin.jvm.functions.Function2 block, Object continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, (kotlin.coroutines.Continuation) continuation);
    }

    /** The Job of a CoroutineScope (scope.coroutineContext.job), to be joined. */
    public static JobJoin jobOf(Object scope) {
        return new JobJoin(kotlinx.coroutines.JobKt.getJob(((kotlinx.coroutines.CoroutineScope) scope).getCoroutineContext()));
    }

    /** An empty set of int arrays (kotlin.collections.SetsKt.emptySet) for IntArraySets. */
    public static java.util.Set<int[]> emptyIntArraySet() {
        return kotlin.collections.SetsKt.emptySet();
    }

    /** kotlinx.coroutines' CoroutineScope.isActive. */
    public static boolean isActive(kotlinx.coroutines.CoroutineScope scope) {
        return kotlinx.coroutines.CoroutineScopeKt.isActive(scope);
    }
}
