package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;

/** Stands in for foundation's Modifier.fillMaxWidth(fraction) under its obfuscated name. */
public final class y72 {
    public static o91 b(Modifier modifier, float fraction) {
        return o91.of(SizeKt.fillMaxWidth(modifier, fraction));
    }
}
