package unnamed

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Turns the policy's rule entries (Xray syntax: `domain:`, `full:`, `regexp:`, `keyword:`, `geosite:`/`geoip:`,
 * plain text, IPs and CIDRs) into sing-box rules. A geo entry refers to the rule set of its tag.
 */
object RuleBuilders {
    private fun rule(key: String, value: String) = JsonObject(mapOf(key to JsonArray(listOf(JsonPrimitive(value)))))

    /** The sing-box rule matching one domain entry. */
    @JvmStatic
    fun domainRule(entry: String, tagMap: Map<*, *>): JsonObject = when {
        entry.startsWith("geosite:") || entry.startsWith("geoip:") -> ruleSet(entry, tagMap)
        entry.startsWith("domain:") -> rule("domain_suffix", entry.removePrefix("domain:"))
        entry.startsWith("full:") -> rule("domain", entry.removePrefix("full:"))
        entry.startsWith("regexp:") -> rule("domain_regex", entry.removePrefix("regexp:"))
        entry.startsWith("keyword:") -> rule("domain_keyword", entry.removePrefix("keyword:"))
        // A plain entry matches as a substring, as in Xray.
        else -> rule("domain_keyword", entry)
    }

    /** The sing-box rule matching one IP entry (an address or a CIDR, or a geoip list). */
    @JvmStatic
    fun ipRule(entry: String, tagMap: Map<*, *>): JsonObject =
        if (entry.startsWith("geoip:") || entry.startsWith("geosite:")) ruleSet(entry, tagMap) else rule("ip_cidr", entry)

    private fun ruleSet(entry: String, tagMap: Map<*, *>): JsonObject {
        val tag = ConfigSupport.ruleSetTag(entry)
        check(tagMap.containsKey(tag)) { "Не загружен гео-список $entry" }
        return rule("rule_set", tag)
    }

    /** A logical rule: [mode] ("or"/"and") over [rules]. */
    @JvmStatic
    fun logicalRule(mode: String, rules: List<*>): JsonObject = JsonObject(
        linkedMapOf(
            "type" to JsonPrimitive("logical"),
            "mode" to JsonPrimitive(mode),
            "rules" to JsonArray(rules.map { it as JsonElement }),
        ),
    )

    /**
     * Appends the routing rules ([ruleList]: Xray-style `{outboundTag, domain | ip}` rules, in order) to [rules] as
     * sing-box route rules: block rules reject, the others route to their outbound.
     */
    @JvmStatic
    fun appendRules(ruleList: JsonArray, rules: JsonListBuilder, tagMap: Map<*, *>) {
        for (element in ruleList) {
            val xray = element.jsonObject
            val outbound = xray["outboundTag"]?.jsonPrimitive?.content ?: continue
            val matchers = buildList {
                xray["domain"]?.jsonArray?.forEach { add(domainRule(it.jsonPrimitive.content, tagMap)) }
                xray["ip"]?.jsonArray?.forEach { add(ipRule(it.jsonPrimitive.content, tagMap)) }
            }
            if (matchers.isEmpty()) continue
            val rule = LinkedHashMap(logicalRule("or", matchers))
            if (outbound == "block") {
                rule["action"] = JsonPrimitive("reject")
            } else {
                rule["action"] = JsonPrimitive("route")
                rule["outbound"] = JsonPrimitive(outbound)
            }
            rules.items.add(JsonObject(rule))
        }
    }
}
