// Stands in for androidx.compose.ui.unit.Density with the unit conversions the code calls (ExtendedMarker extends it; CommonHelpers
// takes it as the density).
package unnamed;

import androidx.compose.ui.unit.Density;

public interface UnitDensity extends Density {
    default float fontScale() {
        return getFontScale();
    }

    /** toSp(px), packed */
    default long toSp(float px) {
        return ComposeBridges.toSp(this, px);
    }

    /** toPx(TextUnit) of a packed TextUnit */
    default float toPx(long textUnit) {
        return ComposeBridges.toPx(this, textUnit);
    }
}
