// Compile-only: stands in for kotlinx.coroutines.CoroutineExceptionHandler in CoroutineExceptionLogger, a library copy
// the program never runs.
package unnamed;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler {
    void handleException(CoroutineContext context, Throwable exception);
}
