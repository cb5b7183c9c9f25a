// Stands in for androidx.activity.SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode).
package unnamed;

import android.content.res.Resources;

import kotlin.jvm.functions.Function1;

public final class Insets {
    public final androidx.activity.SystemBarStyle style;

    public Insets(int lightScrim, int darkScrim, Function1<Resources, Boolean> detectDarkMode) {
        this.style = androidx.activity.SystemBarStyle.Companion.auto(lightScrim, darkScrim, detectDarkMode);
    }
}
