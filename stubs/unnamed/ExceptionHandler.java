// Compile-only: stands in for kotlinx.coroutines.CoroutineExceptionHandler in CoroutineExceptionLogger, a library copy
// no job reaches.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler {
    void handleException(CoroutineContext context, Throwable exception);
}
