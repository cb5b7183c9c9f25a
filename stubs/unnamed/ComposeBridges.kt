// Kotlin bridges for the Compose functions whose JVM names Java can't call (Dp, Color and TextUnit parameters give
// names like `padding-3ABfNKs` or `Text--4IGK_g`). Colors arrive as the packed Color value (Color.value as a long).
@file:JvmName("ComposeBridges")
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.boundsInWindow

/** material3 Text with the arguments the shrunk call sites keep: text, modifier, color, style. */
@Composable
fun text(text: String, modifier: Modifier?, color: Long, style: TextStyle?) {
    Text(text, modifier ?: Modifier, color = colorOf(color), style = style ?: TextStyle.Default)
}

/** A packed Color value; 0 (no color given) stands for Color.Unspecified. */
fun colorOf(value: Long): Color = if (value == 0L) Color.Unspecified else Color(value.toULong())

fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

fun padding(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
    modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

fun width(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** material3 Switch (checked, onCheckedChange, modifier, enabled, colors). */
@Composable
fun switchToggle(checked: Boolean, onChange: ((Boolean) -> Unit)?, modifier: Modifier?, enabled: Boolean, colors: androidx.compose.material3.SwitchColors?) {
    androidx.compose.material3.Switch(checked, onChange, modifier ?: Modifier, enabled = enabled,
        colors = colors ?: androidx.compose.material3.SwitchDefaults.colors())
}

/** material3 SwitchDefaults.colors(checkedThumbColor, checkedTrackColor, ...); 0 keeps a default. */
@Composable
fun switchColors(checkedThumb: Long, checkedTrack: Long, checkedBorder: Long, uncheckedThumb: Long, uncheckedTrack: Long): androidx.compose.material3.SwitchColors {
    val d = androidx.compose.material3.SwitchDefaults.colors()
    return androidx.compose.material3.SwitchDefaults.colors(
        checkedThumbColor = if (checkedThumb == 0L) d.checkedThumbColor else colorOf(checkedThumb),
        checkedTrackColor = if (checkedTrack == 0L) d.checkedTrackColor else colorOf(checkedTrack),
        checkedBorderColor = if (checkedBorder == 0L) d.checkedBorderColor else colorOf(checkedBorder),
        uncheckedThumbColor = if (uncheckedThumb == 0L) d.uncheckedThumbColor else colorOf(uncheckedThumb),
        uncheckedTrackColor = if (uncheckedTrack == 0L) d.uncheckedTrackColor else colorOf(uncheckedTrack),
    )
}

/** The packed Color with another alpha (Color.copy(alpha)). */
fun withAlpha(color: Long, alpha: Float): Long = colorOf(color).copy(alpha = alpha).value.toLong()

/** material3 OutlinedTextFieldDefaults.colors(focused/unfocused container, ..., focused/unfocused border); 0 keeps a default. */
@Composable
fun textFieldColors(focusedContainer: Long, unfocusedContainer: Long, cursor: Long, focusedBorder: Long, unfocusedBorder: Long): androidx.compose.material3.TextFieldColors {
    val d = androidx.compose.material3.OutlinedTextFieldDefaults.colors()
    return androidx.compose.material3.OutlinedTextFieldDefaults.colors(
        focusedContainerColor = if (focusedContainer == 0L) d.focusedContainerColor else colorOf(focusedContainer),
        unfocusedContainerColor = if (unfocusedContainer == 0L) d.unfocusedContainerColor else colorOf(unfocusedContainer),
        cursorColor = if (cursor == 0L) d.cursorColor else colorOf(cursor),
        focusedBorderColor = if (focusedBorder == 0L) d.focusedIndicatorColor else colorOf(focusedBorder),
        unfocusedBorderColor = if (unfocusedBorder == 0L) d.unfocusedIndicatorColor else colorOf(unfocusedBorder),
    )
}

/** material3 OutlinedTextField(value, onValueChange, modifier, enabled, textStyle, placeholder, singleLine, shape, colors). */
@Composable
fun outlinedTextField(value: String, onChange: (String) -> Unit, modifier: Modifier?, textStyle: TextStyle?, placeholder: (@Composable () -> Unit)?,
                      singleLine: Boolean, shape: androidx.compose.ui.graphics.Shape?, colors: androidx.compose.material3.TextFieldColors?) {
    androidx.compose.material3.OutlinedTextField(
        value, onChange, modifier ?: Modifier,
        textStyle = textStyle ?: androidx.compose.material3.LocalTextStyle.current,
        placeholder = placeholder,
        singleLine = singleLine,
        shape = shape ?: androidx.compose.material3.OutlinedTextFieldDefaults.shape,
        colors = colors ?: androidx.compose.material3.OutlinedTextFieldDefaults.colors(),
    )
}

fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

/** foundation's Modifier.clickable(enabled, onClickLabel, role = null, onClick). */
fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit): Modifier =
    modifier.clickable(enabled = enabled, onClickLabel = onClickLabel, onClick = onClick)

/** material3 Text(text, modifier, color, onTextLayout, style). */
@Composable
fun labelText(text: String, modifier: Modifier?, style: TextStyle?, color: Long, onTextLayout: ((androidx.compose.ui.text.TextLayoutResult) -> Unit)?) {
    Text(text, modifier ?: Modifier, color = colorOf(color), onTextLayout = onTextLayout, style = style ?: TextStyle.Default)
}

fun fillMaxSizeOf(modifier: Modifier): Modifier = modifier.fillMaxSize()

/** foundation's Modifier.background(color, shape) (a packed Color). */
fun background(modifier: Modifier, color: Long, shape: androidx.compose.ui.graphics.Shape): Modifier =
    modifier.background(colorOf(color), shape)

/** foundation's Modifier.border(width, brush, shape) (width in dp). */
fun border(modifier: Modifier, width: Float, brush: androidx.compose.ui.graphics.Brush, shape: androidx.compose.ui.graphics.Shape): Modifier =
    modifier.border(width.dp, brush, shape)

/** Compose UI's SolidColor brush of a packed Color. */
fun solidColor(color: Long): androidx.compose.ui.graphics.Brush = androidx.compose.ui.graphics.SolidColor(colorOf(color))

/** Color.toArgb() of a packed Color value (16 is Color.Unspecified). */
fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()

/** A TextUnit from its packed value (the unit type in bits 32-39, the float value in the low 32 bits). */
fun textUnitOf(packed: Long): androidx.compose.ui.unit.TextUnit = when (packed and 0xff00000000L) {
    0x100000000L -> Float.fromBits(packed.toInt()).sp
    0x200000000L -> Float.fromBits(packed.toInt()).em
    else -> androidx.compose.ui.unit.TextUnit.Unspecified
}

/** The packed value of a TextUnit (see textUnitOf). */
fun packedOf(unit: androidx.compose.ui.unit.TextUnit): Long = when {
    unit.isSp -> 0x100000000L
    unit.isEm -> 0x200000000L
    else -> 0L
} or (unit.value.toRawBits().toLong() and 0xffffffffL)

/** Density.toSp(px), packed. */
fun toSp(density: androidx.compose.ui.unit.Density, px: Float): Long = packedOf(with(density) { px.toSp() })

/** Density.toPx(TextUnit) of a packed TextUnit. */
fun toPx(density: androidx.compose.ui.unit.Density, packed: Long): Float = with(density) { textUnitOf(packed).toPx() }

/** foundation's LayoutCoordinates.visibleBounds(): the part visible in the window, in the coordinates' own space. */
fun visibleBounds(coordinates: androidx.compose.ui.layout.LayoutCoordinates): androidx.compose.ui.geometry.Rect {
    val bounds = coordinates.boundsInWindow()
    return androidx.compose.ui.geometry.Rect(coordinates.windowToLocal(bounds.topLeft), coordinates.windowToLocal(bounds.bottomRight))
}
