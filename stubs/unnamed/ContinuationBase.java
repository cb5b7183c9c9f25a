// Stands in for kotlin.coroutines.jvm.internal.ContinuationImpl under the name ResumeContinuation uses (a suspend
// function's state frame). Compile-only: the program never runs that frame.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class ContinuationBase extends ContinuationImpl {
    public ContinuationBase(Continuation<Object> completion) {
        super(completion);
    }
}
