// Compile-only: the owner ResumeContinuation re-enters (perform), in a library copy no job reaches.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SliderOwner {
    Object perform(Object first, Object second, Continuation continuation);
}
