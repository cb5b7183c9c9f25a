// Stands in for the hidden marker view edge-to-edge adds to the decor view: it re-applies the bar styles when the
// configuration changes (light/dark).
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.view.View;

public final class EdgeStyleView extends View {
    private final EdgeToEdgeController controller;

    public EdgeStyleView(EdgeToEdgeController controller, Context context) {
        super(context);
        this.controller = controller;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        controller.run();
    }
}
