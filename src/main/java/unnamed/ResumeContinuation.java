/*
 * Continuation for SliderOwner.perform that stores the resume result and calls perform again with
 * itself as the continuation.
 */
package unnamed;

public final class ResumeContinuation extends ContinuationBase {
    public int label;
    public Object result;
    public final SliderOwner owner;

    public ResumeContinuation(SliderOwner sliderOwner, ContinuationBase continuation) {
        super(continuation);
        this.owner = sliderOwner;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        this.result = resumeResult;
        // Sets the sign bit of label while keeping the state in its lower bits. perform is then
        // called with null for its first two arguments, because the state travels in this object.
        this.label |= Integer.MIN_VALUE;
        return this.owner.perform(null, null, this);
    }
}
