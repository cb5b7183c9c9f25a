// Stands in for foundation's LayoutCoordinates.visibleBounds() and Compose UI's Rect.contains(Offset) as
// CommonHelpers' selection copy calls them (the offset packed: x in the high 32 bits, y in the low).
package unnamed;

import androidx.compose.ui.geometry.Rect;

public final class SelectionBounds {
    private SelectionBounds() {
    }

    /** The part of the coordinates visible in the window, in their own space. */
    public static Rect visibleBounds(Coordinates coordinates) {
        return ComposeBridges.visibleBounds(coordinates.coordinates);
    }

    public static boolean contains(Rect rect, long offset) {
        float x = Float.intBitsToFloat((int) (offset >>> 32));
        float y = Float.intBitsToFloat((int) offset);
        return x >= rect.getLeft() && x < rect.getRight() && y >= rect.getTop() && y < rect.getBottom();
    }
}
