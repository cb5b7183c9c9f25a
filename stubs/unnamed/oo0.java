// Compile-only: the obfuscated suspend function ContinuationWrapper re-enters (a), in a library copy no job reaches.
package unnamed;

import kotlin.coroutines.Continuation;

public interface oo0 {
    Object a(Object value, Continuation continuation);
}
