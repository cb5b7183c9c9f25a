// Compile-only: the suspend function CallContinuation re-enters (call), in a library copy no job reaches.
package unnamed;

import kotlin.coroutines.Continuation;

public interface CallContinuationCaller {
    Object call(Object value, Continuation continuation);
}
