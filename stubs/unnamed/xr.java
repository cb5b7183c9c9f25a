package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;

/** Stands in for foundation's columnMeasurePolicy(verticalArrangement, horizontalAlignment) under its obfuscated name. */
public final class xr {
    public static zr a(Arrangement.Vertical arrangement, androidx.compose.ui.Alignment.Horizontal alignment, UiComposer composer, int changed) {
        return new zr(ColumnKt.columnMeasurePolicy(arrangement, alignment, composer.composer, 0));
    }
}
