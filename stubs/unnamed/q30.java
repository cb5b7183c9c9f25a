// Stands in for androidx.compose.ui.unit.Density under its shrunk name (ExtendedMarker extends it; CommonHelpers
// takes it as the density).
package unnamed;

import androidx.compose.ui.unit.Density;

public interface q30 extends Density {
    /** getFontScale */
    default float m() {
        return getFontScale();
    }

    /** toSp(px), packed */
    default long q0(float px) {
        return ComposeBridges.toSp(this, px);
    }

    /** toPx(TextUnit) of a packed TextUnit */
    default float h0(long textUnit) {
        return ComposeBridges.toPx(this, textUnit);
    }
}
