/*
 * Reads a routing profile from JSON text or from a routing link, and writes it back as JSON under
 * the same keys. fromLink finds the first link in the text, base64-decodes what follows its last
 * slash and hands the text to parse. parse trims the text, parses it as a JSON object and passes
 * it to fromJson, and any failure on that path gives null. The companion is also the profile's
 * KSerializer and goes through JsonObject both ways, so serialize writes toJson's shape and
 * deserialize reads through fromJson.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlin.io.encoding.Base64

/**
 * A routing profile as a subscription brings it: the JSON behind a `happ://routing/add/<base64 json>` link
 * (Name, GlobalProxy, DNS, Geoipurl/Geositeurl, the direct/proxy/block site and IP lists, DomainStrategy,
 * RouteOrder). Read into a [RoutingPolicy] by [policy].
 */
class RoutingProfile(
    val name: String,
    val globalProxy: Boolean,
    val remoteDns: String?,
    val domesticDns: String?,
    val geoipUrl: String?,
    val geositeUrl: String?,
    val directSites: List<String>,
    val directIp: List<String>,
    val proxySites: List<String>,
    val proxyIp: List<String>,
    val blockSites: List<String>,
    val blockIp: List<String>,
    val domainStrategy: String?,
    val routeOrder: String?,
) {
    /** GlobalProxy sends what no rule matches through the proxy (All), otherwise direct (Manual). */
    fun policy(): RoutingPolicy = RoutingPolicy(
        if (globalProxy) RoutingMode.All else RoutingMode.Manual,
        directSites, directIp, proxySites, proxyIp, blockSites, blockIp,
        domainStrategy ?: "IPIfNonMatch",
        remoteDns ?: "https://cloudflare-dns.com/dns-query",
        domesticDns ?: "9.9.9.9",
        routeOrder?.split('-')?.map { it.trim().lowercase() } ?: listOf("block", "direct", "proxy"),
        false,
    )

    /**
     * Optional strings are left out when null, but all six lists are written even when empty, so
     * fromJson's guard accepts this output and a profile survives a round trip.
     */
    fun toJson(): JsonObject = buildJsonObject {
        put("Name", name)
        // Written as the text true or false; fromJson reads the primitive's content strictly, so
        // this and a JSON boolean both come back unchanged.
        put("GlobalProxy", globalProxy.toString())
        remoteDns?.let { put("RemoteDNSDomain", it) }
        domesticDns?.let { put("DomesticDNSIP", it) }
        geoipUrl?.let { put("Geoipurl", it) }
        geositeUrl?.let { put("Geositeurl", it) }
        put("DirectSites", JsonArray(directSites.map(::JsonPrimitive)))
        put("DirectIp", JsonArray(directIp.map(::JsonPrimitive)))
        put("ProxySites", JsonArray(proxySites.map(::JsonPrimitive)))
        put("ProxyIp", JsonArray(proxyIp.map(::JsonPrimitive)))
        put("BlockSites", JsonArray(blockSites.map(::JsonPrimitive)))
        put("BlockIp", JsonArray(blockIp.map(::JsonPrimitive)))
        domainStrategy?.let { put("DomainStrategy", it) }
        routeOrder?.let { put("RouteOrder", it) }
    }

    companion object : KSerializer<RoutingProfile> {
        @JvmField
        val json = Json { ignoreUnknownKeys = true }

        /**
         * Accepts add or onadd. The payload spans both the standard and the URL-safe base64
         * characters plus padding, so the match stops at the first other character, such as a
         * quote or a space after the link.
         */
        private val LINK = Regex("happ://routing/(?:on)?add/[A-Za-z0-9+/=_-]+")
        private val LISTS = listOf("DirectSites", "DirectIp", "ProxySites", "ProxyIp", "BlockSites", "BlockIp")

        fun serializer(): KSerializer<RoutingProfile> = this

        override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

        override fun serialize(encoder: Encoder, value: RoutingProfile) =
            encoder.encodeSerializableValue(JsonObject.serializer(), value.toJson())

        override fun deserialize(decoder: Decoder): RoutingProfile =
            fromJson(decoder.decodeSerializableValue(JsonObject.serializer()))
                ?: throw IllegalArgumentException("Not a routing profile")

        /** The first `happ://routing/add/…` (or `onadd`) link in the text, or null. */
        fun extractLink(text: String): String? = LINK.find(text)?.value

        /** The profile in a JSON text, or null when the text is no JSON object with routing lists. */
        fun parse(text: String): RoutingProfile? =
            runCatching { fromJson(json.parseToJsonElement(text.trim()).jsonObject) }.getOrNull()

        /** The profile a routing link carries (base64 JSON, standard or URL-safe, padding optional), or null. */
        fun fromLink(link: String): RoutingProfile? {
            val data = extractLink(link)?.substringAfterLast('/') ?: return null
            // The standard alphabet is tried first. If that throws, as it does for a payload with
            // - or _, the URL-safe alphabet is tried, and a second failure gives null.
            val bytes = runCatching { Base64.Default.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(data) }
                .recoverCatching { Base64.UrlSafe.withPadding(Base64.PaddingOption.ABSENT_OPTIONAL).decode(data) }
                .getOrNull() ?: return null
            return parse(bytes.decodeToString())
        }

        private fun fromJson(obj: JsonObject): RoutingProfile? {
            // An object with none of the six list keys and neither geo URL is not a profile;
            // deserialize turns this null into an exception.
            if (LISTS.none { it in obj } && "Geoipurl" !in obj && "Geositeurl" !in obj) return null
            // Non-primitive values, JSON null and blank text all read as absent.
            fun text(key: String) = (obj[key] as? JsonPrimitive)?.contentOrNull?.trim()?.takeIf { it.isNotEmpty() }
            // A missing or non-array key gives an empty list. Null and blank elements are dropped,
            // so [" a.com ", "", null] gives [a.com], and an object element throws.
            fun list(key: String) = (obj[key] as? JsonArray)?.mapNotNull { it.jsonPrimitive.contentOrNull?.trim() }
                ?.filter { it.isNotEmpty() } ?: emptyList()
            // A missing Name becomes empty, and GlobalProxy counts as true unless it reads exactly
            // true or false.
            return RoutingProfile(
                text("Name") ?: "",
                text("GlobalProxy")?.toBooleanStrictOrNull() ?: true,
                text("RemoteDNSDomain"),
                text("DomesticDNSIP"),
                text("Geoipurl"),
                text("Geositeurl"),
                list("DirectSites"), list("DirectIp"), list("ProxySites"), list("ProxyIp"),
                list("BlockSites"), list("BlockIp"),
                text("DomainStrategy"),
                text("RouteOrder"),
            )
        }
    }
}
