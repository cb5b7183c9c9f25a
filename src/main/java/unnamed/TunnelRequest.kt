package unnamed

/** What TunnelController.start is given: the TrustTunnel node read from a tt:// link. */
typealias TunnelRequest = DeepLinkNode

/** TunnelStartJob's name for TunnelController. */
typealias TrustTunnelController = TunnelController
