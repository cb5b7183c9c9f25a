package unnamed

/** The status updates the quick-settings tile collects while it listens: the VPN status as the service publishes it. */
object TileEvents {
    @JvmField
    val updates = VpnStatusHolder.status.flow
}
