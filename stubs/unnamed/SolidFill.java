// Stands in for Compose UI's SolidColor brush under the name CommonHelpers' badge (ColoredText) uses; the color is
// the packed Color value.
package unnamed;

import androidx.compose.ui.graphics.Brush;

public final class SolidFill {
    public final Brush brush;

    public SolidFill(long color) {
        this.brush = ComposeBridges.solidColor(color);
    }
}
