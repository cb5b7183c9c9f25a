// Compile-only: the owner ResumeContinuation re-enters (perform), in a library copy the program never runs.
package unnamed;

import kotlin.coroutines.Continuation;

public interface SliderOwner {
    Object perform(Object first, Object second, Continuation continuation);
}
