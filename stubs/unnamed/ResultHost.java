// Compile-only: the owner ResultProducer reads (a library copy the program never runs); it declares what that body reads.
package unnamed;

import kotlin.jvm.functions.Function0;

public class ResultHost {
    public TrackedSlot dataBuilderSlot;
    public TrackedSlot positionerSlot;
    public SlotTracker tracker;
    public Function0 coordinates;

    public interface SlotTracker {
        void track(String name, TrackedSlot slot, RefSetter setter);
    }
}
