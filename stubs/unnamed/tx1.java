package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;

/** Stands in for foundation's rowMeasurePolicy(horizontalArrangement, verticalAlignment) under its obfuscated name. */
public final class tx1 {
    public static ux1 a(Arrangement.Horizontal arrangement, androidx.compose.ui.Alignment.Vertical alignment, UiComposer composer, int changed) {
        return new ux1(RowKt.rowMeasurePolicy(arrangement, alignment, composer.composer, 0));
    }
}
