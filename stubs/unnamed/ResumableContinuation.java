// Stands in for kotlinx.coroutines.CancellableContinuationImpl (constructor (delegate, resumeMode)) under the name
// the code uses, with its arguments the other way round; getResult() is callable from Java only, so Kotlin callers
// reach it through this class.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumableContinuation {
    public final CancellableContinuationImpl<Object> delegate;

    public ResumableContinuation(int resumeMode, Continuation<Object> continuation) {
        delegate = new CancellableContinuationImpl<>(continuation, resumeMode);
    }

    public void initCancellability() {
        delegate.initCancellability();
    }

    public Object getResult() {
        return delegate.getResult();
    }

    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
