// Compile-only: the placement block (Placeable.PlacementScope -> Unit) ContentMeasurePolicy (a library copy the program never
// runs) hands to MeasureScope.layout; its body is not part of this program.
package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class PlaceAction implements Function1 {
    public final List measurables;
    public final Object policy;
    public final byte kind;

    public PlaceAction(List measurables, Object policy, byte kind) {
        this.measurables = measurables;
        this.policy = policy;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object placementScope) {
        return kotlin.Unit.INSTANCE;
    }
}
