package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

/** Stands in for foundation's columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
public final class ColumnPolicies {
    public static ColumnMeasurePolicy columnPolicy(Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, UiComposer composer, int changed) {
        return new ColumnMeasurePolicy(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.composer, 0));
    }
}
