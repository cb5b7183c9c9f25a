// Stands in for androidx.activity's EdgeToEdgeApi30: the window lays out into display cutouts always.
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class SystemBarStyle30 extends SystemBarStyle {
    @Override
    public void adjustWindow(Window window) {
        window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS;
    }
}
