package unnamed

/** The VPN connection status the service publishes (the tile reads ordinals 1 and 2 as "up"). */
enum class VpnStatus {
    Disconnected,
    Connecting,
    Connected,
    Failed,
}
