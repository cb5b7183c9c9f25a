/*
 * Deferred producer with three roles chosen by kind. Kind 0 builds data and kind 1 computes
 * bounds, both run as tracked work on the owner's tracker. Any other kind computes bounds
 * directly. Kind 1 passes a kind-2 instance as its tracked block, so the tracked positioner run
 * ends in the default branch.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ResultProducer implements Function0 {
    public final byte kind;
    public final ResultHost owner;
    public final InputSpace input;

    public ResultProducer(ResultHost owner, InputSpace input, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object none = null;
        InputSpace input = this.input;
        ResultHost owner = this.owner;
        switch (kind) {
            case 0:
                {
                    TrackedSlot slot = owner.dataBuilderSlot;
                    SpaceLambda builder = new SpaceLambda(input, (byte) 2);
                    ResultRef ref = new ResultRef((byte) 0);
                    // The result is read back from ref, which the tracked run fills through
                    // RefSetter. An empty ref fails as an uninitialized result instead of
                    // returning null.
                    owner.tracker.track("dataBuilder", slot, new RefSetter(ref, builder, (byte) 5));
                    Object result = ref.value;
                    if (result == null) {
                        RuntimeChecks.throwUninitialized("result");
                        throw null;
                    }
                    return (BuiltData) result;
                }
            case 1:
                {
                    TrackedSlot slot = owner.positionerSlot;
                    ResultProducer boundsProducer = new ResultProducer(owner, input, (byte) 2);
                    ResultRef ref = new ResultRef((byte) 0);
                    owner.tracker.track("positioner", slot, new RefSetter(ref, boundsProducer, (byte) 5));
                    Object result = ref.value;
                    if (result == null) {
                        RuntimeChecks.throwUninitialized("result");
                        throw null;
                    }
                    return (Bounds) result;
                }
            default:
                {
                    Object value;
                    Object current = value = owner.coordinates.invoke();
                    // Detached coordinates count as absent, which gives Bounds.EMPTY.
                    Coordinates coordinates = (Coordinates) (((Coordinates) value).isAttached() ? current : none);
                    // Otherwise the bounds are taken at the root position of the local origin,
                    // offset 0L.
                    return coordinates == null ? Bounds.EMPTY
                            : input.mapFrom(coordinates).boundsAt(coordinates.localToRoot(0L));
                }
        }
    }
}
