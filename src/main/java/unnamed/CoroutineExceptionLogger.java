/*
 * An exception-handler context element registered under AutoConnectManager.KEY whose
 * handleException ignores every exception it receives.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineExceptionLogger extends ContextElement implements ExceptionHandler {
    private volatile Object _preHandler;

    public CoroutineExceptionLogger() {
        super(AutoConnectManager.KEY);
        this._preHandler = this;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
