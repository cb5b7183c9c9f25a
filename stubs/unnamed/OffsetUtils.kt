// Compile-only: Compose UI's Offset (a packed Long) compare and toString, under the name SelectionHandleInfo (a
// library copy the program never runs) calls.
package unnamed

import androidx.compose.ui.geometry.Offset

object OffsetUtils {
    @JvmStatic
    fun equalsPacked(first: Long, second: Long): Boolean = Offset(first) == Offset(second)

    @JvmStatic
    fun format(packed: Long): String = Offset(packed).toString()
}
