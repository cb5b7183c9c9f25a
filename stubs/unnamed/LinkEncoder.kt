// Stands in for kotlin.io.encoding.Base64 (Base64.Default.encode) under the name the code uses.
package unnamed

import kotlin.io.encoding.Base64

object LinkEncoder {
    @JvmField
    val shared: Base64 = Base64.Default

    @JvmStatic
    fun encode(encoder: Base64, bytes: ByteArray): String = encoder.encode(bytes)
}
