package unnamed;

/**
 * Continuation that stores the resumed value and re-enters caller.a with itself.
 */
public final class ContinuationWrapper extends Continuation2 {

    public final oo0 caller;

    public Object result;

    public int state;

    public ContinuationWrapper(final oo0 caller, final Continuation2 continuation) {
        super(continuation);

        this.caller = caller;
    }

    @Override
    public final Object q(final Object o) {
        this.result = o;
        // The sign bit marks a resume, so the re-entered caller sees a negative state.
        this.state |= Integer.MIN_VALUE;

        return this.caller.a(null, this);
    }
}
