package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

/** foundation's Modifier.border(width, brush, shape) (width in dp) as a Combinable (CommonHelpers' badge). */
public final class BorderElement extends ModifierHandle {
    public BorderElement(float width, SolidFill fill, Shape shape) {
        super(ComposeBridges.border(Modifier.Companion, width, fill.brush, shape));
    }
}
