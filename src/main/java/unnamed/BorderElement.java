package unnamed;

import androidx.compose.ui.Modifier;

/** foundation's Modifier.border(width, brush, shape) (width in dp) as a Combinable (CommonHelpers' badge). */
public final class BorderElement extends ModifierHandle {
    public BorderElement(float width, SolidFill fill, CornerShape shape) {
        super(ComposeBridges.border(Modifier.Companion, width, fill.brush, shape));
    }
}
