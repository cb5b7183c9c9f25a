package unnamed;

/**
 * Continuation that keeps the resumed result and re-enters Utils.D.
 */
public final class ProcessContinuation extends Continuation2 {
    public int label;
    public Object owner;
    public vy session;
    public Object input;
    public Object result;

    public ProcessContinuation(final sx continuation) {
        super(continuation);
    }

    @Override
    public final Object q(final Object result) {
        this.result = result;
        // The sign bit marks a resume, so Utils.D sees a negative label.
        this.label |= Integer.MIN_VALUE;
        return Utils.D(null, null, null, null, this);
    }
}
