// Stands in for foundation's corner sizes as the shape copy (ShapeDefaults) builds them: a fixed size in dp and a
// size relative to the shape (percent).
package unnamed

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.unit.dp

class FixedCornerSize(dp: Float) : CornerSize by CornerSize(dp.dp)

class RelativeCornerSize(percent: Float) : CornerSize by CornerSize(percent.toInt())
