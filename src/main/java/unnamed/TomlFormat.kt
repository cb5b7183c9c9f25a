/*
 * quote wraps text in double quotes and escapes quotes, backslashes and control characters. array
 * quotes each element through quote.
 */
package unnamed

/** TOML values for the TrustTunnel config: basic strings and arrays of them. */
object TomlFormat {
    fun quote(value: String): String {
        val sb = StringBuilder("\"")
        for (c in value) {
            when (c) {
                '"' -> sb.append("\\\"")
                '\\' -> sb.append("\\\\")
                '\n' -> sb.append("\\n")
                '\r' -> sb.append("\\r")
                '\t' -> sb.append("\\t")
                '\b' -> sb.append("\\b")
                '\u000C' -> sb.append("\\f")
                else -> if (c < ' ' || c == '\u007F') sb.append("\\u%04X".format(c.code)) else sb.append(c)
            }
        }
        return sb.append('"').toString()
    }

    /**
     * Each element is quoted from its toString, so listOf("a", 2) gives ["a", "2"].
     */
    fun array(values: List<*>): String = values.joinToString(", ", "[", "]") { quote(it.toString()) }
}
