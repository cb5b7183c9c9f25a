/*
 * Turns one proxy node and a routing policy into the text of a sing-box JSON configuration.
 * buildSingboxConfig assembles the log, dns, inbounds, outbounds and route sections. It runs
 * RouteRuleTransform twice over the same policy and rule sets: kind 0 fills the DNS rules and kind
 * 1, inside buildRouteConfig, the route rules. Private builder extensions write the outbound, its
 * TLS block and its transport, each chosen by the type of the node or of its settings. The tags
 * "proxy", "direct", "remote" and "domestic" tie the sections together, so renaming one means
 * renaming every use.
 */
package unnamed

import java.net.URI
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/** TunnelStartJob's name for [ConfigSupport]. */
typealias SingboxConfigBuilder = ConfigSupport

/**
 * The sing-box configuration of a node: a tun inbound, the node as the "proxy" outbound plus "direct", DNS servers
 * "remote" (the policy's DoH through the proxy) and "domestic" (the policy's plain DNS, direct) with rules from
 * [RouteRuleTransform] kind 0, and the route (kind 1 rules, the geo rule sets, the final outbound).
 */
object ConfigSupport {
    /** The rule-set tag of a geo rule: "geosite:ru" → "geosite-ru". */
    @JvmStatic
    fun ruleSetTag(ruleId: String): String = ruleId.replaceFirst(':', '-')

    /**
     * Gives the same result as ruleSetTag. Only the first colon is replaced, so "a:b:c" becomes
     * "a-b:c".
     */
    @JvmStatic
    fun tagFor(ruleId: String): String = ruleSetTag(ruleId)

    /** The "route" object: rules, the local rule sets ([ruleSets]: tag → path of its JSON source), final. */
    @JvmStatic
    fun buildRouteConfig(policy: RoutingPolicy, ruleSets: Map<*, *>): JsonObject {
        // Kind 1 of the transform appends the route rules into this list; it gets the same
        // ruleSets map that supplies the rule_set entries below.
        val rules = JsonListBuilder()
        RouteRuleTransform(policy, ruleSets, 1).apply(rules)
        return buildJsonObject {
            put("rules", rules.build())
            // An empty map leaves out the rule_set key entirely. Keys and values are cast to
            // String, so a map holding other types fails here with ClassCastException.
            if (ruleSets.isNotEmpty()) {
                putJsonArray("rule_set") {
                    for ((tag, path) in ruleSets) {
                        add(buildJsonObject {
                            put("type", "local")
                            put("tag", tag as String)
                            put("format", "source")
                            put("path", path as String)
                        })
                    }
                }
            }
            // Traffic that no rule matched leaves directly in Manual mode and goes through the
            // node in every other mode.
            put("final", if (policy.mode == RoutingMode.Manual) "direct" else "proxy")
            put("auto_detect_interface", true)
            // Server names that outbounds look up go to the plain "domestic" DNS server unless
            // something else is set.
            put("default_domain_resolver", "domestic")
        }
    }

    @JvmStatic
    fun buildSingboxConfig(node: ProxyNode, policy: RoutingPolicy, ruleSets: Map<String, String>): String {
        // Kind 0 of the same transform yields the DNS rules, from the same policy and rule sets as
        // the route rules.
        val dnsRules = JsonListBuilder()
        RouteRuleTransform(policy, ruleSets, 0).apply(dnsRules)
        return buildJsonObject {
            putJsonObject("log") {
                put("level", "warn")
                put("timestamp", true)
            }
            putJsonObject("dns") {
                putJsonArray("servers") {
                    // The DoH server is listed first; queries that no DNS rule matches reach it
                    // through the final "remote" below.
                    add(remoteDns(policy.remoteDnsUrl))
                    add(buildJsonObject {
                        put("type", "udp")
                        put("tag", "domestic")
                        put("server", policy.domesticDnsAddress)
                    })
                }
                put("rules", dnsRules.build())
                put("final", "remote")
            }
            putJsonArray("inbounds") {
                add(buildJsonObject {
                    put("type", "tun")
                    put("tag", "tun-in")
                    // The tun interface gets a /30 IPv4 range and a /126 IPv6 range.
                    putJsonArray("address") {
                        add(JsonPrimitive("172.19.0.1/30"))
                        add(JsonPrimitive("fdfe:dcba:9876::1/126"))
                    }
                    put("mtu", 1500)
                    // With auto_route off, sing-box installs no routes for the interface itself.
                    put("auto_route", false)
                    put("stack", "mixed")
                })
            }
            putJsonArray("outbounds") {
                add(outbound(node, policy.dpiFragment))
                add(buildJsonObject {
                    put("type", "direct")
                    put("tag", "direct")
                })
            }
            put("route", buildRouteConfig(policy, ruleSets))
        }.toString()
    }

    private fun remoteDns(url: String): JsonObject {
        // URI.port is -1 when the URL names no port, so server_port is written only for an
        // explicit port, and path only when the URL has one.
        val uri = URI(url)
        return buildJsonObject {
            put("type", "https")
            put("tag", "remote")
            put("server", uri.host)
            if (uri.port > 0) put("server_port", uri.port)
            if (!uri.rawPath.isNullOrEmpty()) put("path", uri.rawPath)
            // DoH queries travel through the proxy, while the DoH host's own name is resolved by
            // the domestic server. That way, resolving it does not depend on the remote server
            // itself.
            put("detour", "proxy")
            put("domain_resolver", "domestic")
        }
    }

    /** The node as the outbound tagged "proxy". */
    private fun outbound(node: ProxyNode, fragment: Boolean): JsonObject = buildJsonObject {
        put("tag", "proxy")
        put("server", node.server)
        put("server_port", node.port)
        // Each node type adds its type and credentials. Tag, server and server_port above and
        // domain_resolver below are shared by all types.
        when (node) {
            is VlessNode -> {
                put("type", "vless")
                put("uuid", node.uuid)
                // An empty flow writes no flow key.
                if (node.flow.isNotEmpty()) put("flow", node.flow)
                tls(node.security, fragment)
                transport(node.transport)
            }
            is VmessNode -> {
                put("type", "vmess")
                put("uuid", node.uuid)
                put("alter_id", node.alterId)
                put("security", node.encryption)
                tls(node.security, fragment)
                transport(node.transport)
            }
            is TrojanNode -> {
                put("type", "trojan")
                put("password", node.password)
                tls(node.security, fragment)
                transport(node.transport)
            }
            is ShadowsocksNode -> {
                put("type", "shadowsocks")
                put("method", node.method)
                put("password", node.password)
                if (node.plugin.isNotEmpty()) {
                    // The plugin string splits at its first semicolon: "obfs-local;obfs=http"
                    // gives plugin "obfs-local" and plugin_opts "obfs=http". Without a semicolon,
                    // no plugin_opts is written.
                    put("plugin", node.plugin.substringBefore(';'))
                    if (';' in node.plugin) put("plugin_opts", node.plugin.substringAfter(';'))
                }
            }
            is Hysteria2Node -> {
                put("type", "hysteria2")
                put("password", node.password)
                if (node.ports.isNotEmpty()) putJsonArray("server_ports") {
                    // A list such as "443, 20000-30000" becomes ["443", "20000:30000"]: each entry
                    // is trimmed and its dash turned into a colon.
                    node.ports.split(',').forEach { add(JsonPrimitive(it.trim().replace('-', ':'))) }
                }
                if (node.hopInterval.isNotEmpty()) put("hop_interval", node.hopInterval)
                if (node.obfs.isNotEmpty()) putJsonObject("obfs") {
                    put("type", node.obfs)
                    put("password", node.obfsPassword)
                }
                tls(node.security, fragment, required = true)
            }
            is WireGuardNode -> {
                put("type", "wireguard")
                put("private_key", node.secretKey)
                put("peer_public_key", node.publicKey)
                putJsonArray("local_address") { node.localAddresses.forEach { add(JsonPrimitive(it)) } }
                node.preSharedKey?.let { put("pre_shared_key", it) }
                put("mtu", node.mtu)
            }
            is Socks5Node -> {
                put("type", "socks")
                put("version", "5")
                node.username?.let { put("username", it) }
                node.password?.let { put("password", it) }
            }
            is DeepLinkNode -> throw IllegalArgumentException("TrustTunnel node has no sing-box outbound")
        }
        // Every node type gets this, so the node's server name is resolved through the domestic
        // DNS server.
        put("domain_resolver", "domestic")
    }

    private fun JsonObjectBuilder.tls(security: NodeSecurity, fragment: Boolean, required: Boolean = false) {
        when (security) {
            is TlsSecurity -> putJsonObject("tls") {
                put("enabled", true)
                security.sni?.let { put("server_name", it) }
                if (security.alpn.isNotEmpty()) putJsonArray("alpn") { security.alpn.forEach { add(JsonPrimitive(it)) } }
                if (security.allowInsecure) put("insecure", true)
                // uTLS is written only when the TLS settings carry a fingerprint. Fragment is
                // added only on this plain TLS branch, never with Reality.
                security.fingerprint?.let { utls(it) }
                if (fragment) put("fragment", true)
            }
            is RealitySecurity -> putJsonObject("tls") {
                put("enabled", true)
                security.sni?.let { put("server_name", it) }
                // Reality always gets a uTLS block, using "chrome" when the fingerprint is empty.
                utls(security.fingerprint.ifEmpty { "chrome" })
                putJsonObject("reality") {
                    put("enabled", true)
                    put("public_key", security.publicKey)
                    put("short_id", security.shortId)
                }
            }
            // Without security, nothing is written unless the caller required TLS.
            NoSecurity -> if (required) putJsonObject("tls") { put("enabled", true) }
        }
    }

    private fun JsonObjectBuilder.utls(fingerprint: String) = putJsonObject("utls") {
        put("enabled", true)
        put("fingerprint", fingerprint)
    }

    private fun JsonObjectBuilder.transport(transport: Transport) {
        val settings: JsonObject? = when (transport) {
            is WebSocketTransport -> buildJsonObject {
                put("type", "ws")
                put("path", transport.path)
                if (!transport.host.isNullOrEmpty()) putJsonObject("headers") { put("Host", transport.host) }
            }
            is HttpTransport -> buildJsonObject {
                put("type", "http")
                put("path", transport.path)
                if (transport.hosts.isNotEmpty()) put("host", JsonArray(transport.hosts.map { JsonPrimitive(it) }))
            }
            is HttpUpgradeTransport -> buildJsonObject {
                put("type", "httpupgrade")
                put("path", transport.path)
                if (!transport.host.isNullOrEmpty()) put("host", transport.host)
            }
            is GrpcSettings -> buildJsonObject {
                put("type", "grpc")
                put("service_name", transport.serviceName)
            }
            is XhttpTransport -> buildJsonObject {
                put("type", "xhttp")
                put("path", transport.path)
                if (!transport.host.isNullOrEmpty()) put("host", transport.host)
                // The camel-case mode name becomes lower case, with a dash wherever a lower-case
                // letter meets a capital: a name such as "StreamOne" gives "stream-one".
                put("mode", transport.mode.name.replace(Regex("([a-z])([A-Z])"), "$1-$2").lowercase())
            }
            else -> null
        }
        // Any other transport type leaves settings null, so no transport key is written.
        if (settings != null) put("transport", settings)
    }
}
