// Stands in for androidx.activity's EdgeToEdgeImpl (the per-API edge-to-edge set-up) as MainActivity calls it.
package unnamed;

import android.view.Window;

public interface EdgeStyle {
    void adjustWindow(Window window);
}
