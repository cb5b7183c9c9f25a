// Stands in for androidx.activity's EdgeToEdgeBase (before API 30): no display-cutout change.
package unnamed;

import android.view.Window;

public class SystemBarStyle implements EdgeStyle {
    @Override
    public void adjustWindow(Window window) {
    }
}
