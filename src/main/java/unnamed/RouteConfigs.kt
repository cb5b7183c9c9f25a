package unnamed

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.add
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/** VpnViewModel's name for [RouteConfigs]. */
typealias RoutingConfig = RouteConfigs

/**
 * The routing of a policy as Xray-style JSON: `domainStrategy` and `rules`, one rule per non-empty list in the
 * policy's rule order (`outboundTag` block/direct/proxy with `domain` or `ip`), then a catch-all IP rule that sends
 * the rest direct in Manual mode and through the proxy otherwise.
 */
object RouteConfigs {
    @JvmField
    val CATCH_ALL_IPS: List<String> = listOf("0.0.0.0/0", "::/0")

    @JvmField
    val defaultIps: List<String> = CATCH_ALL_IPS

    @JvmStatic
    fun build(policy: RoutingPolicy): JsonObject = buildJsonObject {
        put("domainStrategy", policy.domainStrategy)
        putJsonArray("rules") {
            for (tag in policy.ruleOrderOrDefault()) {
                val (domains, ips) = when (tag) {
                    "block" -> policy.blockDomains to policy.blockIps
                    "direct" -> policy.directDomains to policy.directIps
                    else -> policy.proxyDomains to policy.proxyIps
                }
                for ((key, entries) in listOf("domain" to domains, "ip" to ips)) {
                    if (entries.isEmpty()) continue
                    addJsonObject {
                        put("type", "field")
                        put("outboundTag", tag as String)
                        putJsonArray(key) { entries.forEach { add(it as String) } }
                    }
                }
            }
            addJsonObject {
                put("type", "field")
                put("outboundTag", if (policy.mode == RoutingMode.Manual) "direct" else "proxy")
                putJsonArray("ip") { CATCH_ALL_IPS.forEach { add(it) } }
            }
        }
    }

    @JvmStatic
    fun buildRoute(policy: RoutingPolicy): JsonObject = build(policy)
}
