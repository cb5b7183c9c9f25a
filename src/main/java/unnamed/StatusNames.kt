package unnamed

// The status holder, the status enum and the logger under the other names the
// Kotlin files use (one class each).
typealias VpnState = VpnStatus
typealias VpnServiceState = VpnStatusHolder
typealias AppLog = AppLogger
