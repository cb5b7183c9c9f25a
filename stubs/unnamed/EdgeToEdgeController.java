// Stands in for the body of androidx.activity.EdgeToEdge.enable(activity, statusBarStyle, navigationBarStyle): run()
// applies the bar styles to the activity's window (again after a configuration change, from EdgeStyleView).
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class EdgeToEdgeController implements Runnable {
    private final Insets statusBarStyle;
    private final Insets navigationBarStyle;
    private final ComponentActivity activity;

    public EdgeToEdgeController(EdgeStyle style, Insets statusBarStyle, Insets navigationBarStyle, ComponentActivity activity, View view) {
        this.statusBarStyle = statusBarStyle;
        this.navigationBarStyle = navigationBarStyle;
        this.activity = activity;
    }

    @Override
    public void run() {
        EdgeToEdge.enable(activity, statusBarStyle.style, navigationBarStyle.style);
    }
}
