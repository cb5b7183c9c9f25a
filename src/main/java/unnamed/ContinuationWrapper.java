/*
 * Lets ContinuationWrapperCaller.call suspend and pick up again: state and result persist between
 * its runs, and the parent continuation goes to ContinuationImpl.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that stores the resumed value and re-enters caller.call with itself.
 */
public final class ContinuationWrapper extends ContinuationImpl {

    public final ContinuationWrapperCaller caller;

    public Object result;

    public int state;

    public ContinuationWrapper(final ContinuationWrapperCaller caller, final ContinuationImpl continuation) {
        super(continuation);

        this.caller = caller;
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        this.result = o;
        // Sets the sign bit and keeps the low 31 bits, so a state of 5 becomes 0x80000005.
        this.state |= Integer.MIN_VALUE;

        return this.caller.call(null, this);
    }
}
