/*
 * Job contract for a task: starting it, cancelling it with a CancellationException, awaiting it,
 * checking whether it is active or cancelled, attaching child jobs, and registering completion
 * handlers.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public interface TaskJob extends ModifierSource
{
   public abstract boolean start();

   void cancel(CancellationException cause);

   CompletionHandle invokeOnCompletion(boolean oncancelling, boolean onCancelling, ActionConfig handler);

   CancellationException getCancellationException();

   boolean isCancelled();

   Object awaitInternal(ContinuationImpl continuation);

   ChildHandle attachChild(ChildJob child);
   
   CompletionHandle invokeOnCompletionHandler(ActionConfig handler);

   boolean isActive();
}
