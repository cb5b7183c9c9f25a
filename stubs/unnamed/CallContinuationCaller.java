// Compile-only: the suspend function CallContinuation re-enters (call), in a library copy the program never runs.
package unnamed;

import kotlin.coroutines.Continuation;

public interface CallContinuationCaller {
    Object call(Object value, Continuation continuation);
}
