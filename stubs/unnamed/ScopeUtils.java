// Stands in for kotlinx.coroutines' coroutineScope(block) (the compiled form, the caller passing its continuation).
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ScopeUtils {
    private ScopeUtils() {
    }

    @SuppressWarnings("unchecked")
    public static Object runScoped(Function2 block, Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block, continuation);
    }
}
