// Compose UI's DrawScope calls whose JVM names Java can't call (Color, Offset and Size are value classes), as the
// flag painters call them: colors are packed Color values, offsets and sizes packed (x in the high 32 bits, y low).
@file:JvmName("DrawHelpers")
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

private fun offset(packed: Long) = Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

private fun size(packed: Long) = Size(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt()))

private fun style(stroke: StrokeStyle?): DrawStyle = stroke?.stroke ?: Fill

/** The draw area's size, packed. */
fun size(scope: DrawScope): Long = scope.size.let { (it.width.toRawBits().toLong() shl 32) or (it.height.toRawBits().toLong() and 0xffffffffL) }

fun drawCircle(scope: DrawScope, color: Long, radius: Float, center: Long, stroke: StrokeStyle?, defaults: Int) =
    scope.drawCircle(colorOf(color), radius, offset(center), style = style(stroke))

fun drawLine(scope: DrawScope, color: Long, start: Long, end: Long, width: Float, cap: Int, defaults: Int) =
    scope.drawLine(colorOf(color), offset(start), offset(end), width)

fun drawOval(scope: DrawScope, color: Long, topLeft: Long, size: Long, stroke: StrokeStyle?) =
    scope.drawOval(colorOf(color), offset(topLeft), size(size), style = style(stroke))

/** drawRect(color, topLeft = 0, size = the area's, alpha, style); default bits 2 and 4 count topLeft and size. */
fun drawRect(scope: DrawScope, color: Long, topLeft: Long, size: Long, alpha: Float, stroke: StrokeStyle?, defaults: Int) {
    val origin = if (defaults and 2 != 0) Offset.Zero else offset(topLeft)
    val extent = if (defaults and 4 != 0) Size(scope.size.width - origin.x, scope.size.height - origin.y) else size(size)
    scope.drawRect(colorOf(color), origin, extent, if (defaults and 8 != 0) 1f else alpha, style(stroke))
}

/** Compose UI's Size.minDimension of a packed size. */
fun minDimension(packed: Long): Float = size(packed).minDimension

/** A packed Color from 0xAARRGGBB. */
fun argb(argb: Long): Long = androidx.compose.ui.graphics.Color(argb).value.toLong()

/** A stroke draw style (Compose UI's Stroke) under the name the flag painters use. */
class StrokeStyle(width: Float, miter: Float, cap: Int, join: Int, defaults: Int) {
    @JvmField
    val stroke = Stroke(width)
}

/** Compose UI's Canvas.clipRect(left, top, right, bottom, clipOp) (ClipOp as its int value: 1 = Intersect). */
fun clipRect(canvas: androidx.compose.ui.graphics.Canvas, left: Float, top: Float, right: Float, bottom: Float, op: Int) =
    canvas.clipRect(left, top, right, bottom, androidx.compose.ui.graphics.ClipOp.Intersect.takeIf { op == 1 } ?: androidx.compose.ui.graphics.ClipOp.Difference)
