// Stands in for kotlinx.coroutines' Dispatchers.IO under the name the code uses.
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object Dispatching {
    @JvmField
    val BACKGROUND: CoroutineDispatcher = Dispatchers.IO
}
