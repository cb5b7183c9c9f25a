// Stands in for androidx.activity.EdgeToEdge's statics: the default scrims and the chosen implementation.
package unnamed;

import android.graphics.Color;

public final class SystemBars {
    public static final int defaultLightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int defaultDarkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);
    public static SystemBarStyle impl;

    private SystemBars() {
    }
}
