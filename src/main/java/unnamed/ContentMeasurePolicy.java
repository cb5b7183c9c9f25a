/*
 * Measure policy that takes the full maximum width and height of the incoming constraints and
 * hands placement of the measurables to a PlaceAction.
 */
package unnamed;

import java.util.List;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import kotlin.jvm.functions.Function0;

public final class ContentMeasurePolicy implements MeasurePolicy {
    public final Function0 content;

    public ContentMeasurePolicy(Function0 content) {
        this.content = content;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, List list, long constraints) {
        // The size ignores the children: with max constraints of 300×500 the layout is 300×500,
        // whatever they measure.
        return scope.layout(Constraints.maxWidth(constraints), Constraints.maxHeight(constraints), EmptyMap.INSTANCE, new PlaceAction(list, this, (byte) 18));
    }
}
