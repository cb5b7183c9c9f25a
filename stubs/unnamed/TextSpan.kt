// Stands in for Compose text's TextRange functions on its packed value (start in the high 32 bits, end in the low
// ones), which the compiled code calls as statics.
package unnamed

object TextSpan {
    fun startOf(range: Long): Int = (range shr 32).toInt()

    fun endOf(range: Long): Int = range.toInt()

    fun isCollapsed(range: Long): Boolean = startOf(range) == endOf(range)

    fun areEqual(first: Long, second: Long): Boolean = first == second
}
