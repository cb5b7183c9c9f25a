// Stands in for okio.ByteString (String.encodeUtf8(), ByteString.digest(algorithm)) under the names the code uses.
package unnamed

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8
import okio.ByteString.Companion.toByteString
import java.security.MessageDigest

object Bytes {
    @JvmStatic
    fun fromUtf8(text: String): ByteString = text.encodeUtf8()
}

fun ByteString.digest(algorithm: String): ByteString =
    MessageDigest.getInstance(algorithm).digest(toByteArray()).toByteString()
