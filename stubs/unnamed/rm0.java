// Compile-only: the obfuscated suspend function CallContinuation re-enters (e), in a library copy no job reaches.
package unnamed;

import kotlin.coroutines.Continuation;

public interface rm0 {
    Object e(Object value, Continuation continuation);
}
