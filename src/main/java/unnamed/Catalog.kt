package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

/**
 * What CatalogStore keeps under catalog.v1: the subscriptions with their nodes, the selection (by node key and
 * subscription id, or by qualified tag), the routing chosen per subscription and the user's own routing.
 */
class Catalog(
    @JvmField val subscriptions: List<Subscription>,
    @JvmField val selectedNodeKey: String?,
    @JvmField val selectedSubscriptionId: String?,
    @JvmField val selectedTag: String?,
    @JvmField val routingBySubscription: Map<String, RoutingPolicy>,
    @JvmField val defaultRouting: RoutingPolicy?,
) {
    constructor() : this(emptyList(), null, null, null, emptyMap(), null)

    /** AutoConnectManager's names: the selected node's qualified tag and the subscriptions. */
    @JvmField val selectedName: String? = selectedTag
    @JvmField val sources: List<Subscription> = subscriptions

    companion object {
        /** Arguments whose bit is set in [mask] (1 subscriptions ... 16 routing) are taken from [catalog]. */
        @JvmStatic
        fun copy(catalog: Catalog, subscriptions: List<Subscription>?, selectedNodeKey: String?, selectedSubscriptionId: String?,
                 selectedTag: String?, routingBySubscription: Map<String, RoutingPolicy>?, mask: Int): Catalog =
            Catalog(if (mask and 1 != 0) catalog.subscriptions else subscriptions!!,
                if (mask and 2 != 0) catalog.selectedNodeKey else selectedNodeKey,
                if (mask and 4 != 0) catalog.selectedSubscriptionId else selectedSubscriptionId,
                if (mask and 8 != 0) catalog.selectedTag else selectedTag,
                if (mask and 16 != 0) catalog.routingBySubscription else routingBySubscription!!,
                catalog.defaultRouting)

        private val serializer: KSerializer<Catalog> = JsonObjectSerializer("ru.sybetec.vpn.core.store.Catalog", { json, c ->
            fields("subscriptions" to JsonArray(c.subscriptions.map { Subscription.write(it) }), "selectedNodeKey" to c.selectedNodeKey,
                "selectedSubscriptionId" to c.selectedSubscriptionId, "selectedTag" to c.selectedTag,
                "routingBySubscription" to JsonObject(c.routingBySubscription.mapValues { json.encodeToJsonElement(RoutingPolicySerializer.INSTANCE, it.value) }),
                "userRouting" to c.defaultRouting?.let { json.encodeToJsonElement(RoutingPolicySerializer.INSTANCE, it) })
        }, { json, o ->
            Catalog(o["subscriptions"]?.jsonArray?.map { Subscription.read(it.jsonObject) } ?: emptyList(), o.text("selectedNodeKey"),
                o.text("selectedSubscriptionId"), o.text("selectedTag"),
                o["routingBySubscription"]?.jsonObject?.mapValues { json.decodeFromJsonElement(RoutingPolicySerializer.INSTANCE, it.value) as RoutingPolicy } ?: emptyMap(),
                o["userRouting"]?.takeIf { it !is JsonNull }?.let { json.decodeFromJsonElement(RoutingPolicySerializer.INSTANCE, it) as RoutingPolicy })
        })

        fun serializer(): KSerializer<Catalog> = serializer
    }
}

/** One subscription: where it came from ([source], the view model's `url`), its nodes and when it was fetched. */
class Subscription(
    @JvmField val id: String?,
    @JvmField val source: String,
    @JvmField val nodes: List<ProxyNode>,
    @JvmField val meta: SubscriptionMeta,
    @JvmField val timestamp: Long,
) {
    val url: String get() = source
    val updatedAt: Long get() = timestamp

    companion object {
        internal fun write(s: Subscription): JsonObject = fields("id" to s.id, "source" to s.source,
            "nodes" to JsonArray(s.nodes.map { ModelJson.node(it) }), "meta" to SubscriptionMeta.write(s.meta), "timestamp" to JsonPrimitive(s.timestamp))

        internal fun read(o: JsonObject): Subscription = Subscription(o.text("id"), o.text("source")!!,
            o["nodes"]?.jsonArray?.map { ModelJson.node(it.jsonObject) } ?: emptyList(),
            o["meta"]?.jsonObject?.let { SubscriptionMeta.read(it) } ?: SubscriptionMeta(), o["timestamp"]?.jsonPrimitive?.longOrNull ?: 0L)

        private val serializer: KSerializer<Subscription> =
            JsonObjectSerializer("ru.sybetec.vpn.core.store.Subscription", { _, s -> write(s) }, { _, o -> read(o) })

        fun serializer(): KSerializer<Subscription> = serializer
    }
}

/** What the subscription server said about the subscription besides its nodes (response headers). */
class SubscriptionMeta(
    @JvmField val title: String? = null,
    @JvmField val supportUrl: String? = null,
    @JvmField val routingId: String? = null,
    @JvmField val presetId: String? = null,
    @JvmField val traffic: TrafficInfo? = null,
) {
    companion object {
        internal fun write(m: SubscriptionMeta): JsonObject = fields("title" to m.title, "supportUrl" to m.supportUrl,
            "routingId" to m.routingId, "presetId" to m.presetId, "traffic" to m.traffic?.let {
                fields("upload" to it.upload, "download" to it.download, "total" to it.total, "expiresAt" to it.expiresAt)
            })

        internal fun read(o: JsonObject): SubscriptionMeta = SubscriptionMeta(o.text("title"), o.text("supportUrl"), o.text("routingId"),
            o.text("presetId"), o["traffic"]?.takeIf { it !is JsonNull }?.jsonObject?.let {
                TrafficInfo(it.number("upload"), it.number("download"), it.number("total"), it.number("expiresAt"))
            })
    }
}

/** Traffic figures of a subscription (bytes, and the expiry in epoch seconds). */
class TrafficInfo(@JvmField val upload: Long?, @JvmField val download: Long?, @JvmField val total: Long?, @JvmField val expiresAt: Long?)

/** What one fetch gave: the nodes read from the body and the headers' information. */
class FetchedSubscription(@JvmField val nodes: List<ProxyNode>, @JvmField val meta: SubscriptionMeta)

/** Keys that name a node: "server:port|name", and within the catalog "subscriptionId::key". */
object NodeKeys {
    @JvmStatic
    fun nodeKey(node: ProxyNode): String = "${node.server}:${node.port}|${node.name}"

    @JvmStatic
    fun qualifiedKey(subscription: Subscription, node: ProxyNode): String = "${subscription.id}::${nodeKey(node)}"

    @JvmStatic
    fun of(subscription: Subscription, node: ProxyNode): String = qualifiedKey(subscription, node)

    // Another role under this name (CommonHelpers' Row emission, a library copy): Compose UI's ComposeUiNode setters.
    @JvmField
    val measurePolicy: NodeSetter = ScrollKey.SET_MEASURE_POLICY

    @JvmField
    val locals: NodeSetter = ScrollKey.SET_RESOLVED_LOCALS

    @JvmField
    val compositeHash: NodeSetter = ScrollKey.SET_COMPOSITE_KEY_HASH

    @JvmField
    val modifier: NodeSetter = ScrollKey.SET_MODIFIER
}

/** The device and app a subscription request introduces (MainActivity builds it; the fetcher sends it as headers). */
class ClientInfo(
    @JvmField val hwid: String,
    @JvmField val platform: String,
    @JvmField val osVersion: String,
    @JvmField val deviceName: String,
    @JvmField val appVersion: String,
)

/** A routing preset a subscription may name (meta.presetId). */
class RoutingPreset(private val policy: RoutingPolicy) {
    fun policy(): RoutingPolicy = policy
}

object RoutingPresets {
    /** The built-in presets by id: "RussiaDirect" is [RoutingPolicy.DEFAULT]. */
    @JvmStatic
    fun fromId(id: String?): RoutingPreset? = if (id == RoutingMode.RussiaDirect.name) RoutingPreset(RoutingPolicy.DEFAULT) else null
}

private fun fields(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject(buildMap {
    for ((key, value) in pairs) when (value) {
        null -> {}
        is JsonElement -> put(key, value)
        is String -> put(key, JsonPrimitive(value))
        is Number -> put(key, JsonPrimitive(value))
        else -> throw IllegalArgumentException(key)
    }
})

private fun JsonObject.text(key: String): String? = get(key)?.takeIf { it !is JsonNull }?.jsonPrimitive?.contentOrNull
private fun JsonObject.number(key: String): Long? = get(key)?.takeIf { it !is JsonNull }?.jsonPrimitive?.longOrNull

/** A serializer for the JSON format that hands the value over as a JSON object, with the Json at hand. */
internal class JsonObjectSerializer<T : Any>(serialName: String, private val write: (Json, T) -> JsonObject,
                                             private val read: (Json, JsonObject) -> T) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName)

    override fun serialize(encoder: Encoder, value: T) = (encoder as JsonEncoder).let { it.encodeJsonElement(write(it.json, value)) }

    override fun deserialize(decoder: Decoder): T = (decoder as JsonDecoder).let { read(it.json, it.decodeJsonElement().jsonObject) }
}
