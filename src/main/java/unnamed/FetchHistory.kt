package unnamed

import java.util.concurrent.ConcurrentHashMap

/** When each subscription URL last failed to refresh automatically (epoch seconds), for the 1800-second back-off. */
class FetchHistory(@JvmField val kind: Byte) {
    @JvmField
    val failedAt: MutableMap<String, Long> = ConcurrentHashMap()
}
