// Compile-only: the suspend function ContinuationWrapper re-enters (call), in a library copy the program never runs.
package unnamed;

import kotlin.coroutines.Continuation;

public interface ContinuationWrapperCaller {
    Object call(Object value, Continuation continuation);
}
