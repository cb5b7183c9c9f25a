// Compile-only: stands in for androidx.core's WindowInsetsCompat.Impl (package-private) in BoundingRectWindowInsets, a
// library copy the program never runs: the platform insets it wraps and the members its subclass overrides.
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;
import androidx.core.view.WindowInsetsCompat;
import java.util.List;

public class WindowInsetsImpl {
    public final WindowInsetsCompat host;
    public final WindowInsets platformInsets;

    public WindowInsetsImpl(WindowInsetsCompat host, WindowInsets platformInsets) {
        this.host = host;
        this.platformInsets = platformInsets;
    }

    public List<Rect> getBoundingRects(int type) {
        throw new UnsupportedOperationException("compile-only role");
    }

    public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
        throw new UnsupportedOperationException("compile-only role");
    }

    public void resetFeatures() {
    }
}
