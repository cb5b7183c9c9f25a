package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

/** Stands in for foundation's rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
public final class RowPolicies {
    public static RowMeasurePolicy rowPolicy(Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, UiComposer composer, int changed) {
        return new RowMeasurePolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer.composer, 0));
    }

    /** The same, for an Arrangement.spacedBy under the name CommonHelpers uses. */
    public static RowPolicy rowPolicy(SpacedArrangement arrangement, androidx.compose.ui.Alignment.Vertical alignment, UiComposer composer, int changed) {
        return new RowPolicy(RowKt.rowMeasurePolicy(arrangement, alignment, composer.composer, 0));
    }
}
