package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;

/** Stands in for foundation's columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
public final class ColumnPolicies {
    public static MeasurePolicy columnPolicy(Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, UiComposer composer, int changed) {
        // Ignores the changed argument and passes 0 flags instead.
        return ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.composer, 0);
    }
}
