package unnamed

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okio.FileSystem

/** Whether a routing entry matches a host: surely, surely not, or not decidable here. */
enum class DomainMatch { Yes, No, Unknown }

/**
 * Matching of routing entries (Xray style) against a host name: `full:`, `domain:`, `keyword:`, `regexp:`, a plain
 * entry as a substring, and `geosite:<tag>[@attribute]` from the geosite.dat of [geoFiles] once those files are ready
 * (the updater registers itself when it is configured). Anything else (`ext:`, geo files missing) is Unknown.
 */
object DomainRules {
    @Volatile
    @JvmStatic
    var geoFiles: GeoFileUpdater? = null

    private var loadedStamp: List<String>? = null
    private val matchers = HashMap<String, (String) -> Boolean>()

    @JvmStatic
    fun match(entry: String, host: String): DomainMatch {
        val rule = entry.trim()
        val value = rule.substringAfter(':').lowercase()
        return when (if (':' in rule) rule.substringBefore(':').lowercase() else "") {
            "" -> of(host.contains(rule.lowercase()))
            "full" -> of(host == value)
            "domain" -> of(host == value || host.endsWith(".$value"))
            "keyword" -> of(host.contains(value))
            "regexp" -> runCatching { of(Regex(rule.substringAfter(':')).containsMatchIn(host)) }.getOrDefault(DomainMatch.Unknown)
            "geosite" -> geosite(rule.lowercase())?.let { of(it(host)) } ?: DomainMatch.Unknown
            else -> DomainMatch.Unknown
        }
    }

    private fun of(matches: Boolean) = if (matches) DomainMatch.Yes else DomainMatch.No

    /**
     * A matcher for a geosite rule, read from the ready geo files as the rule set the core gets (GeoRuleSets):
     * domain (exact), domain_suffix (itself and subdomains), domain_keyword, domain_regex. Null when the files are
     * not ready or lack the category.
     */
    @Synchronized
    private fun geosite(ruleId: String): ((String) -> Boolean)? {
        val files = geoFiles ?: return null
        val stamp = files.stampLines()
        if (!files.isReady() || "geosite" !in stamp.getOrNull(2).orEmpty().split(",")) return null
        if (stamp != loadedStamp) {
            matchers.clear()
            loadedStamp = stamp
        }
        return matchers.getOrPut(ruleId) {
            val data = (files.storage as FileSystem).read(files.getCacheFile().resolve("geosite.dat")) { readByteArray() }
            val rule = runCatching { Json.parseToJsonElement(GeoRuleSets.toJson(ruleId, data)) }.getOrNull()
                ?.jsonObject?.get("rules")?.jsonArray?.firstOrNull()?.jsonObject ?: return null
            fun values(key: String) = rule[key]?.jsonArray?.map { it.jsonPrimitive.content.lowercase() } ?: emptyList()
            val full = values("domain").toSet()
            val suffixes = values("domain_suffix")
            val keywords = values("domain_keyword")
            val regexes = (rule["domain_regex"]?.jsonArray ?: emptyList()).mapNotNull { runCatching { Regex(it.jsonPrimitive.content) }.getOrNull() }
            return@getOrPut { host: String ->
                host in full || suffixes.any { host == it || host.endsWith(".$it") } || keywords.any { it in host } ||
                    regexes.any { it.containsMatchIn(host) }
            }
        }
    }
}
