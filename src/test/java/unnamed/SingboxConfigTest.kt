package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The sing-box config built from a node and a routing policy: outbound, DNS rules and route rules in order. */
class SingboxConfigTest {
    private val node = VlessNode("de", "DE", "127.0.0.1", 8443, "uuid-1", "xtls-rprx-vision", TcpTransport.INSTANCE,
        RealitySecurity("example.org", "pbk", "sid", "", "chrome"))

    private fun policy(strategy: String) = RoutingPolicy(RoutingMode.RussiaDirect, listOf("domain:ru", "geosite:ru"),
        listOf("10.0.0.0/8"), listOf("full:t.me"), emptyList<String>(), listOf("keyword:ads"), emptyList<String>(),
        strategy, "https://dns.example/dns-query", "9.9.9.9", listOf("block", "proxy", "direct"), false)

    private fun build(strategy: String): JsonObject = Json.parseToJsonElement(
        ConfigSupport.buildSingboxConfig(node, policy(strategy), mapOf("geosite-ru" to "/geo/geosite-ru.json")),
    ).jsonObject

    private fun JsonObject.str(key: String) = this[key]?.jsonPrimitive?.content

    /** A route rule as "action outbound", or the first matcher key of a plain rule. */
    private fun describe(rule: JsonObject): String =
        rule.str("action") + (rule.str("outbound")?.let { " $it" } ?: "") + (rule.str("strategy")?.let { " $it" } ?: "")

    @Test
    fun nodeBecomesTheProxyOutboundAndRulesFollowThePolicyOrder() {
        val config = build("IPIfNonMatch")
        val proxy = config["outbounds"]!!.jsonArray[0].jsonObject
        assertEquals(listOf("vless", "proxy", "127.0.0.1", "8443", "uuid-1", "xtls-rprx-vision"),
            listOf("type", "tag", "server", "server_port", "uuid", "flow").map { proxy.str(it) })
        assertEquals("pbk", proxy["tls"]!!.jsonObject["reality"]!!.jsonObject.str("public_key"))

        // DNS: block domains rejected, proxy domains to "remote", direct domains to "domestic", in the rule order.
        val dns = config["dns"]!!.jsonObject["rules"]!!.jsonArray.map { it.jsonObject }
        assertEquals(listOf("reject", "route remote", "route domestic"),
            dns.map { it.str("action") + (it.str("server")?.let { s -> " $s" } ?: "") })
        assertEquals("geosite-ru", dns[2]["rules"]!!.jsonArray[1].jsonObject["rule_set"]!!.jsonArray[0].jsonPrimitive.content)

        // Route: sniff, DNS hijack, the rules in order, then (a custom IP rule exists) resolve and the rules again.
        val route = config["route"]!!.jsonObject
        val rules = listOf("reject", "route proxy", "route direct", "route direct", "route proxy")
        assertEquals(listOf("sniff", "hijack-dns") + rules + "resolve prefer_ipv4" + rules,
            route["rules"]!!.jsonArray.map { describe(it.jsonObject) })
        assertEquals("/geo/geosite-ru.json", route["rule_set"]!!.jsonArray[0].jsonObject.str("path"))
        assertEquals("proxy", route.str("final"))
    }

    @Test
    fun ipOnDemandResolvesBeforeTheRulesAndMissingGeoListsFail() {
        val rules = build("IPOnDemand")["route"]!!.jsonObject["rules"]!!.jsonArray.map { describe(it.jsonObject) }
        assertEquals(listOf("sniff", "hijack-dns", "resolve prefer_ipv4", "reject", "route proxy", "route direct",
            "route direct", "route proxy"), rules)

        assertThrows(IllegalStateException::class.java) {
            ConfigSupport.buildSingboxConfig(node, policy("IPIfNonMatch"), emptyMap())
        }
    }
}
