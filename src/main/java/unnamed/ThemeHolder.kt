/*
 * Three text styles, with a default taken from a fresh material3 Typography: titleMedium,
 * bodyMedium and labelLarge.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle

/** The app's text styles, read by the screens through CompositionLocals.theme. */
class ThemeHolder(
    @JvmField val titleStyle: TextStyle,
    @JvmField val bodyStyle: TextStyle,
    @JvmField val sectionStyle: TextStyle,
) {
    companion object {
        @JvmField
        val DEFAULT: ThemeHolder = Typography().let { ThemeHolder(it.titleMedium, it.bodyMedium, it.labelLarge) }
    }
}

/**
 * The default applies wherever no value is provided, and a newly provided value recomposes
 * everything under it.
 */
val LocalTheme = staticCompositionLocalOf { ThemeHolder.DEFAULT }
