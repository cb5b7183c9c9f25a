// Stands in for Kotlin's ByteArray.decodeToString() under the name the code uses.
package unnamed

object TextUtils {
    @JvmStatic
    fun bytesToString(bytes: ByteArray): String = bytes.decodeToString()
}
