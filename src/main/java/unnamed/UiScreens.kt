// Entry points for the screens of the first commit's Java bodies, for the root screen to call: each sets up the state
// a body remembers and runs the body in a scrolling column.
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.unit.dp

/** The screens' Palette from a material3 color scheme (packed Color values). */
fun paletteOf(colors: ColorScheme): Palette {
    fun v(color: Color) = color.value.toLong()
    return Palette(
        v(colors.onSurface), v(colors.onSurfaceVariant), v(colors.onSurfaceVariant), v(colors.onSurface), v(colors.error),
        v(colors.surfaceVariant), v(colors.primary), v(colors.outline),
    ).apply {
        checkedColor = v(colors.onPrimary)
        muted = v(colors.outline)
        success = v(Color(0xFF2E7D32))
        onSurface = v(colors.onSurface)
        onSurfaceVariant = v(colors.onSurfaceVariant)
        error = v(colors.error)
        onBackground = v(colors.onBackground)
        primary = v(colors.primary)
        secondary = v(colors.secondary)
        outline = v(colors.outline)
        warning = v(Color(0xFFB26A00))
    }
}

/** Runs a screen body (a ColumnScope content lambda of the first commit) in a scrolling column. */
@Composable
fun ScreenColumn(modifier: Modifier, body: Any) {
    Column(modifier.verticalScroll(rememberScrollState()).padding(horizontal = 16.dp), Arrangement.spacedBy(4.dp)) {
        @Suppress("UNCHECKED_CAST")
        (body as kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?>).invoke(this, currentComposer, 0)
    }
}

/** The About screen: version, links, and the core's licences behind the details toggle. */
@Composable
fun AboutScreen(coreName: String, version: String, appSupportUrl: String?, providerSupportUrl: String?, modifier: Modifier = Modifier) {
    val details = remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current
    val palette = paletteOf(MaterialTheme.colorScheme)
    ScreenColumn(modifier, AboutContent(details, coreName, palette, version, ScrollKey(uriHandler), appSupportUrl, providerSupportUrl))
}
