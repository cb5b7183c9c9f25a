// Stands in for Ktor's response helpers under the name the code uses: status equality, and reading the body as bytes
// up to a limit (bodyAsChannel().readRemaining(limit)); Kotlin callers that pass themselves as the continuation get
// the compiled form.
package unnamed

import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.http.HttpStatusCode
import io.ktor.utils.io.readRemaining
import kotlinx.io.readByteArray
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object HttpUtils {
    @JvmStatic
    fun statusEquals(status: HttpStatusCode, expected: HttpStatusCode): Boolean = status == expected

    @JvmStatic
    fun readBody(response: HttpResponse, limit: Long, continuation: Continuation<Any?>): Any? =
        suspend { readBytes(response, limit) }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun readBytes(response: HttpResponse, limit: Long): ByteArray {
        val bytes = response.bodyAsChannel().readRemaining(limit + 1).readByteArray()
        if (bytes.size > limit) throw IllegalStateException("Response body exceeds $limit bytes")
        return bytes
    }
}
