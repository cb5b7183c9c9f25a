package unnamed

/** VpnReconnectWorker's count of failed health checks in a row, held at [limit]. */
class RetryCounter(@JvmField val limit: Int) {
    @JvmField
    var count: Int = 0
}

/** VpnReconnectWorker's current wait, in milliseconds. */
class DelayHolder {
    @JvmField
    var value: Long = 0L
}
