/*
 * Checked exception that wraps a throwable raised by a dispatcher. Its message names the
 * dispatcher and the coroutine context, and getCause returns the stored throwable.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class DispatcherException extends Exception {
    public final Throwable cause;

    public DispatcherException(Throwable th, ModifierWithHandler modifierWithHandler, CoroutineContext coroutineContext) {
        super("Coroutine dispatcher " + modifierWithHandler + " threw an exception, context = " + coroutineContext, th);
        this.cause = th;
    }

    @Override // java.lang.Throwable
    public final Throwable getCause() {
        return this.cause;
    }
}
