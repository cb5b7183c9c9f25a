package unnamed;

/**
 * Continuation that stores the resumed value and re-enters caller.e with itself.
 */
public final class CallContinuation extends Continuation2 {
    public final rm0 caller;
    public int state;
    public oh0 result;
    public Object data;

    public CallContinuation(final rm0 caller, final Continuation2 continuation) {
        super(continuation);
        this.caller = caller;
    }

    @Override
    public final Object q(final Object o) {
        this.data = o;
        // The sign bit marks a resume, so the re-entered caller sees a negative state.
        this.state |= Integer.MIN_VALUE;
        return this.caller.e(null, this);
    }
}
