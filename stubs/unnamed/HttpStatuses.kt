// Stands in for Ktor's HttpStatusCode constants under the name the code uses.
package unnamed

import io.ktor.http.HttpStatusCode

object HttpStatuses {
    @JvmField
    val OK: HttpStatusCode = HttpStatusCode.OK
}
