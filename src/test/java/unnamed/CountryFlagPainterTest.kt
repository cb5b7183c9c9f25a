/*
 * Paints flags into a 60 by 40 bitmap with native graphics and checks single pixels. It covers
 * band colours of striped flags, upper- and lower-case codes, the border drawn over the edge, and
 * the globe drawn for an unknown code. paint returns a reader over the finished pixel map, so each
 * check names an x and y coordinate.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPixelMap
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CountryFlagPainterTest {
    private val outline = Color(0xFF101010)
    private val border = Color(0xFF808080)

    private fun paint(code: String?): (Int, Int) -> Int {
        val bitmap = ImageBitmap(60, 40)
        // Density 1 makes one unit one pixel, so the coordinates below are bitmap pixels.
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), Size(60f, 40f)) {
            CountryFlagPainter(code, outline.value.toLong(), border.value.toLong()).invoke(this)
        }
        val pixels = bitmap.toPixelMap()
        return { x, y -> pixels[x, y].toArgb() }
    }

    @Test
    fun stripedFlagsInTheirBandsAndCase() {
        // The samples sit at the centre column in each third of the 40-pixel height: rows 6, 20
        // and 34.
        val ru = paint("ru")
        assertEquals(0xFFFFFFFF.toInt(), ru(30, 6))
        assertEquals(0xFF0039A6.toInt(), ru(30, 20))
        assertEquals(0xFFD52B1E.toInt(), ru(30, 34))
        val fr = paint("FR")
        // x 8 and 52 fall in the left and right thirds of the 60-pixel width.
        assertEquals(0xFF002395.toInt(), fr(8, 20))
        assertEquals(0xFFED2939.toInt(), fr(52, 20))
        // The border stroke is drawn over the flag's edge
        assertTrue(ru(0, 20) != 0xFF0039A6.toInt())
    }

    @Test
    fun unknownCodeGetsTheGlobe() {
        val globe = paint("XX")
        // The outline color on the line through the centre, nothing in the corner
        assertEquals(0x101010, globe(30, 20) and 0xFFFFFF)
        // The alpha must be above half, so the line is drawn mostly opaque.
        assertTrue(globe(30, 20) ushr 24 > 0x80)
        // Zero means fully transparent, so the globe leaves the corner unpainted.
        assertEquals(0, globe(2, 2))
    }
}
