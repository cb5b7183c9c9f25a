// Kotlin bridges for Compose layout functions whose JVM names Java can't call (value-class parameters), as the library
// copies ContentMeasurePolicy and LazyListContent (never run) call them: Constraints.maxWidth / maxHeight on
// the packed constraints, and Modifier.heightIn(min, max) in dp.
@file:JvmName("LayoutBridges")
package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object Constraints {
    @JvmStatic
    fun maxWidth(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxWidth

    @JvmStatic
    fun maxHeight(constraints: Long): Int = androidx.compose.ui.unit.Constraints(constraints).maxHeight
}

fun heightIn(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)
