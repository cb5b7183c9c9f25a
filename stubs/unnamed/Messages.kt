// Stands in for the StringBuilder a string template compiles to (prefix, then the number) under the name the code uses.
package unnamed

object Messages {
    @JvmStatic
    fun withCode(code: Int, prefix: String): StringBuilder = StringBuilder(prefix).append(code)
}
