// Stands in for Compose UI's LayoutCoordinates under the name CommonHelpers declares: the real coordinates it holds.
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

public class Coordinates {
    public final LayoutCoordinates coordinates;

    public Coordinates(LayoutCoordinates coordinates) {
        this.coordinates = coordinates;
    }

    public boolean isAttached() {
        return coordinates.isAttached();
    }

    // Compile-only (ResultProducer, a library copy the program never runs): localToRoot's compiled name is mangled.
    public long localToRoot(long offset) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
