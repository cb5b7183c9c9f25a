package unnamed

// The node model's classes under the other names the Kotlin files use (one class each).
typealias TrustTunnelNode = DeepLinkNode
typealias TunnelNode = ProxyNode
typealias WsTransport = WebSocketTransport
typealias GrpcTransport = GrpcSettings
typealias TunnelConfig = DeepLinkConfig
typealias ApplicationRules = AppRules
typealias PreferenceStore = IteratorWrapper
typealias TunnelSpec = AppRules
