// Stands in for the library pieces that SingboxStartCoroutine.kt's private startSingbox names (a start run under a
// Compose MutatorMutex-style lock; the program never calls it): their shapes only, handing on to MutatePriority.
package unnamed

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.Job

typealias LockPriority = MutatePriority

interface ServiceArgs

interface StartOwner {
    fun complete()
    fun finish(cause: Throwable?)
}

interface StartMutex {
    suspend fun <R> runExclusive(priority: LockPriority, block: suspend () -> R): R
}

interface ServiceController {
    val ownerLock: StartOwner
    var isStarting: Boolean
    val mutex: StartMutex
    var protectionActive: Boolean
    suspend fun runStart(config: ServiceConfig, args: ServiceArgs, packedValue: Long, job: Job)
}

/** kotlin.text's CharSequence.isNotBlank under the name the code uses. */
fun String.isEditableText(): Boolean = isNotBlank()
