// Stands in for androidx.compose.ui.unit.Density under its shrunk name (ExtendedMarker extends it; CommonHelpers
// takes it as the density).
package unnamed;

import androidx.compose.ui.unit.Density;

public interface q30 extends Density {
}
