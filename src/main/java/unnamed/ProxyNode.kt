/*
 * Models proxy servers with their transports and security settings, and maps them to and from JSON
 * objects. Each node subclass supplies fields(), and equals, hashCode, toString and ModelJson's
 * writer all share that list. ModelJson writes a node, transport or security as an object whose
 * "type" is a fixed prefix plus a kind name. It reads the object back by switching on that name.
 * VmessNode goes through VmessNodeSerializer instead. The companion serializers hand ModelJson's
 * functions to ModelSerializer, which needs the JSON encoder and decoder.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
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
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The node model (ru.sybetec.vpn.core.model): a server the user can pick, with its transport and security.
 * Serial names are the stored ones ("ru.sybetec.vpn.core.model.Transport.Tcp", ...); a node, transport or
 * security is written as a JSON object with a "type" discriminator.
 */
sealed class ProxyNode(
    @JvmField val name: String,
    @JvmField val countryCode: String?,
    @JvmField val server: String,
    @JvmField val port: Int,
) {
    /**
     * Another name for server. For DeepLinkNode this is the config's hostname, because its
     * constructor passes config.hostname as server.
     */
    val address: String get() = server

    fun getName(): String = name

    fun getPort(): Int = port

    /**
     * Each subclass returns its own properties as name-value pairs in a fixed order. A property
     * left out of this list is not compared, hashed or printed, and apart from VmessNode it is not
     * written to JSON.
     */
    internal abstract fun fields(): List<Pair<String, Any?>>

    /**
     * Two nodes are equal only when their runtime classes match exactly, the four shared
     * properties match and the fields() lists are equal pair by pair. A VlessNode and a TrojanNode
     * are therefore never equal, even with the same name, server and port.
     */
    override fun equals(other: Any?): Boolean =
        other is ProxyNode && other.javaClass == javaClass && other.name == name && other.countryCode == countryCode &&
            other.server == server && other.port == port && other.fields() == fields()

    override fun hashCode(): Int = listOf(javaClass, name, countryCode, server, port, fields()).hashCode()

    /**
     * For example, a Socks5Node named a with a null countryCode, server h, port 1080 and no
     * credentials prints Socks5Node(name=a, countryCode=null, server=h, port=1080, username=null,
     * password=null). The pairs are joined by joinToString's default comma separator.
     */
    override fun toString(): String = javaClass.simpleName + "(name=$name, countryCode=$countryCode, server=$server, port=$port, " +
        fields().joinToString { it.first + "=" + it.second } + ")"

    companion object {
        /**
         * ModelJson.node has a writing overload and a reading overload, and each lambda's
         * parameter type picks one of them, so this single serializer writes and reads every node
         * subclass.
         */
        private val serializer = ModelSerializer<ProxyNode>("ru.sybetec.vpn.core.model.ProxyNode", { ModelJson.node(it) }, { ModelJson.node(it) })
        fun serializer(): KSerializer<ProxyNode> = serializer
    }
}

class VlessNode(name: String, countryCode: String?, server: String, port: Int, @JvmField val uuid: String,
                @JvmField val flow: String, @JvmField val transport: Transport, @JvmField val security: NodeSecurity) :
    ProxyNode(name, countryCode, server, port) {
    override fun fields() = listOf("uuid" to uuid, "flow" to flow, "transport" to transport, "security" to security)
    companion object
}

class VmessNode(name: String, countryCode: String?, server: String, port: Int, @JvmField val uuid: String,
                @JvmField val alterId: Int, @JvmField val encryption: String, @JvmField val transport: Transport,
                @JvmField val security: NodeSecurity) : ProxyNode(name, countryCode, server, port) {
    /** The parsers' argument order. */
    constructor(port: Int, alterId: Int, security: NodeSecurity, transport: Transport, name: String, countryCode: String?,
                server: String, uuid: String, encryption: String) :
        this(name, countryCode, server, port, uuid, alterId, encryption, transport, security)

    /** VmessNodeSerializer's form: a field whose bit is clear in [seen] takes its default. */
    constructor(seen: Int, name: String?, countryCode: String?, server: String?, port: Int, uuid: String?, alterId: Int,
                encryption: String?, transport: Transport?, security: NodeSecurity?) :
        this(name!!, if (seen and 2 == 0) null else countryCode, server!!, port, uuid!!, if (seen and 32 == 0) 0 else alterId,
            if (seen and 64 == 0) "auto" else encryption!!, if (seen and 128 == 0) TcpTransport.INSTANCE else transport!!,
            if (seen and 256 == 0) NoSecurity else security!!)

    override fun fields() = listOf("uuid" to uuid, "alterId" to alterId, "encryption" to encryption, "transport" to transport,
        "security" to security)

    /**
     * Nine slots indexed like the serializer's elements. Slots 0 to 6 are null. The Lazy wrappers
     * build the Transport and NodeSecurity serializers on first access, not when the companion is
     * initialised.
     */
    companion object {
        /** The lazy child serializers VmessNodeSerializer reads at slots 7 (transport) and 8 (security). */
        @JvmField
        val childSerializers: Array<Lazy<KSerializer<*>>?> = arrayOf(null, null, null, null, null, null, null,
            lazy { Transport.serializer() }, lazy { NodeSecurity.serializer() })
    }
}

class TrojanNode(name: String, countryCode: String?, server: String, port: Int, @JvmField val password: String,
                 @JvmField val transport: Transport, @JvmField val security: NodeSecurity) :
    ProxyNode(name, countryCode, server, port) {
    override fun fields() = listOf("password" to password, "transport" to transport, "security" to security)
    companion object
}

/**
 * This node has no transport or security. In the mask constructor, bit 64 replaces plugin with an
 * empty string whatever argument is passed; with the bit clear, a null plugin throws
 * NullPointerException. Reading JSON also gives an empty plugin when the key is absent.
 */
class ShadowsocksNode(name: String, countryCode: String?, server: String, port: Int, @JvmField val method: String,
                      @JvmField val password: String, @JvmField val plugin: String) :
    ProxyNode(name, countryCode, server, port) {
    /** Bit 64 of [mask]: plugin takes its default "". */
    constructor(name: String, countryCode: String?, server: String, port: Int, method: String, password: String,
                plugin: String?, mask: Int) :
        this(name, countryCode, server, port, method, password, if (mask and 64 != 0) "" else plugin!!)

    override fun fields() = listOf("method" to method, "password" to password, "plugin" to plugin)
}

class Hysteria2Node(name: String, countryCode: String?, server: String, port: Int, @JvmField val password: String,
                    @JvmField val ports: String, @JvmField val obfs: String, @JvmField val obfsPassword: String,
                    @JvmField val hopInterval: String, @JvmField val security: NodeSecurity) :
    ProxyNode(name, countryCode, server, port) {
    override fun fields() = listOf("password" to password, "ports" to ports, "obfs" to obfs, "obfsPassword" to obfsPassword,
        "hopInterval" to hopInterval, "security" to security)
}

/**
 * When read, localAddresses defaults to an empty list and mtu to 1420. A null preSharedKey is left
 * out of the JSON by tagged and comes back as null.
 */
class WireGuardNode(name: String, countryCode: String?, server: String, port: Int, @JvmField val secretKey: String,
                    @JvmField val publicKey: String, @JvmField val localAddresses: List<String>,
                    @JvmField val preSharedKey: String?, @JvmField val mtu: Int) :
    ProxyNode(name, countryCode, server, port) {
    override fun fields() = listOf("secretKey" to secretKey, "publicKey" to publicKey, "localAddresses" to localAddresses,
        "preSharedKey" to preSharedKey, "mtu" to mtu)
}

/** A TrustTunnel node read from a tt:// deep link: the address is the TLS host name, the port the first server's. */
class DeepLinkNode(name: String, countryCode: String?, @JvmField val config: DeepLinkConfig) :
    ProxyNode(name, countryCode, config.hostname, config.addresses.firstOrNull()?.substringAfterLast(':')?.toIntOrNull() ?: 443) {
    override fun fields() = listOf("config" to config)
}

/**
 * Null credentials are skipped when written and read back as null, so a node without them
 * round-trips unchanged.
 */
class Socks5Node(name: String, countryCode: String?, server: String, port: Int, @JvmField val username: String?,
                 @JvmField val password: String?) : ProxyNode(name, countryCode, server, port) {
    override fun fields() = listOf("username" to username, "password" to password)
}

/**
 * Stored by constant name through NameSerializer. ModelJson.transport also reads the mode with
 * valueOf, which is case-sensitive, so any other name throws IllegalArgumentException. A missing
 * mode means Auto.
 */
enum class XhttpMode {
    Auto, PacketUp, StreamUp, StreamOne;

    companion object {
        private val serializer = NameSerializer("ru.sybetec.vpn.core.model.XhttpMode") { name: String -> valueOf(name) }
        fun serializer(): KSerializer<XhttpMode> = serializer
    }
}

sealed interface NodeSecurity {
    companion object {
        private val serializer = ModelSerializer<NodeSecurity>("ru.sybetec.vpn.core.model.Security", { ModelJson.security(it) }, { ModelJson.security(it) })
        fun serializer(): KSerializer<NodeSecurity> = serializer
    }
}

object NoSecurity : NodeSecurity {
    override fun toString() = "None"
}

/**
 * As a data class, equality compares sni, alpn, fingerprint and allowInsecure. When read, alpn
 * defaults to an empty list, fingerprint to null and allowInsecure to false.
 */
data class TlsSecurity(@JvmField val sni: String?, @JvmField val alpn: List<String>, @JvmField val fingerprint: String?,
                       @JvmField val allowInsecure: Boolean) : NodeSecurity {
    /** Bits 2, 4, 8 of [mask]: alpn, fingerprint and allowInsecure take their defaults (none, none, false). */
    constructor(sni: String?, mask: Int) : this(sni, emptyList(), null, false)

    companion object
}

data class RealitySecurity(@JvmField val sni: String?, @JvmField val publicKey: String, @JvmField val shortId: String,
                           @JvmField val spiderX: String, @JvmField val fingerprint: String) : NodeSecurity

/** Writes the model as JSON objects with a "type" discriminator and reads it back. */
internal object ModelJson {
    /**
     * Prepended to every type name on write and stripped on read. removePrefix leaves other
     * strings unchanged, so a bare "Transport.Tcp" is accepted as well as the prefixed form.
     */
    private const val PKG = "ru.sybetec.vpn.core.model."

    /**
     * A LinkedHashMap keeps "type" first and the fields in list order. Pairs with a null value are
     * dropped, so an absent key and a null optional field read back the same way.
     */
    private fun tagged(type: String, fields: List<Pair<String, Any?>>): JsonObject =
        JsonObject(linkedMapOf<String, JsonElement>("type" to JsonPrimitive(PKG + type)).apply {
            for ((key, value) in fields) if (value != null) put(key, element(value))
        })

    /**
     * Recurses into nested transports, securities and configs. Lists are cast element by element
     * to String, so a list holding anything else throws ClassCastException. A value of any type
     * not listed here throws IllegalArgumentException.
     */
    private fun element(value: Any): JsonElement = when (value) {
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is List<*> -> JsonArray(value.map { JsonPrimitive(it as String) })
        is Transport -> transport(value)
        is NodeSecurity -> security(value)
        is DeepLinkConfig -> deepLink(value)
        is XhttpMode -> JsonPrimitive(value.name)
        else -> throw IllegalArgumentException(value.toString())
    }

    private fun type(o: JsonObject) = o["type"]?.jsonPrimitive?.content?.removePrefix(PKG)
    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { it !is JsonNull }?.jsonPrimitive?.contentOrNull
    private fun JsonObject.req(key: String): String = str(key) ?: throw IllegalArgumentException("Missing field $key")
    /**
     * intOrNull reads the primitive's content, so both 443 and "443" give 443. A missing or
     * non-numeric value falls back to default, and with no default it throws "Missing field". For
     * example, no "mtu" with default 1420 gives 1420.
     */
    private fun JsonObject.int(key: String, default: Int? = null): Int =
        get(key)?.jsonPrimitive?.intOrNull ?: default ?: throw IllegalArgumentException("Missing field $key")
    private fun JsonObject.bool(key: String): Boolean = get(key)?.jsonPrimitive?.booleanOrNull ?: false
    private fun JsonObject.list(key: String): List<String> = get(key)?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
    private fun JsonObject.readTransport(): Transport = get("transport")?.let { transport(it.jsonObject) } ?: TcpTransport.INSTANCE
    private fun JsonObject.readSecurity(): NodeSecurity = get("security")?.let { security(it.jsonObject) } ?: NoSecurity

    /** Vmess nodes go through the generated serializer (VmessNodeSerializer). */
    private val vmessJson = Json { ignoreUnknownKeys = true }

    /**
     * Vmess nodes are encoded by VmessNodeSerializer and placed after a "type" entry. Every other
     * node becomes a tagged object with name, countryCode, server and port followed by its
     * fields(), with null values dropped.
     */
    fun node(node: ProxyNode): JsonObject = if (node is VmessNode) JsonObject(mapOf("type" to JsonPrimitive(PKG + "ProxyNode.Vmess")) +
        vmessJson.encodeToJsonElement(VmessNodeSerializer.INSTANCE, node).jsonObject) else tagged("ProxyNode." + when (node) {
        is VlessNode -> "Vless"
        is VmessNode -> "Vmess"
        is TrojanNode -> "Trojan"
        is ShadowsocksNode -> "Shadowsocks"
        is Hysteria2Node -> "Hysteria2"
        is WireGuardNode -> "WireGuard"
        is DeepLinkNode -> "TrustTunnel"
        is Socks5Node -> "Socks5"
    }, listOf("name" to node.name, "countryCode" to node.countryCode, "server" to node.server, "port" to node.port) + node.fields())

    /**
     * Name and countryCode are read before the switch, so a missing name throws for every type,
     * Vmess included. The Vmess branch then decodes the whole object again with vmessJson, which
     * ignores unknown keys. In the DeepLinkNode branch a missing "config" makes !! throw
     * NullPointerException. A missing or unknown type throws IllegalArgumentException from the
     * else branch.
     */
    fun node(o: JsonObject): ProxyNode {
        val name = o.req("name")
        val cc = o.str("countryCode")
        return when (type(o)) {
            "ProxyNode.Vless" -> VlessNode(name, cc, o.req("server"), o.int("port"), o.req("uuid"), o.str("flow") ?: "", o.readTransport(), o.readSecurity())
            "ProxyNode.Vmess" -> vmessJson.decodeFromJsonElement(VmessNodeSerializer.INSTANCE, o) as VmessNode
            "ProxyNode.Trojan" -> TrojanNode(name, cc, o.req("server"), o.int("port"), o.req("password"), o.readTransport(), o.readSecurity())
            "ProxyNode.Shadowsocks" -> ShadowsocksNode(name, cc, o.req("server"), o.int("port"), o.req("method"), o.req("password"), o.str("plugin") ?: "")
            "ProxyNode.Hysteria2" -> Hysteria2Node(name, cc, o.req("server"), o.int("port"), o.req("password"), o.str("ports") ?: "",
                o.str("obfs") ?: "", o.str("obfsPassword") ?: "", o.str("hopInterval") ?: "20s", o.readSecurity())
            "ProxyNode.WireGuard" -> WireGuardNode(name, cc, o.req("server"), o.int("port"), o.req("secretKey"), o.req("publicKey"),
                o.list("localAddresses"), o.str("preSharedKey"), o.int("mtu", 1420))
            "ProxyNode.TrustTunnel" -> DeepLinkNode(name, cc, deepLink(o["config"]!!.jsonObject))
            "ProxyNode.Socks5" -> Socks5Node(name, cc, o.req("server"), o.int("port"), o.str("username"), o.str("password"))
            else -> throw IllegalArgumentException("Unknown node type ${o["type"]}")
        }
    }

    fun transport(t: Transport): JsonObject = when (t) {
        is TcpTransport -> tagged("Transport.Tcp", emptyList())
        is WebSocketTransport -> tagged("Transport.WebSocket", listOf("path" to t.path, "host" to t.host))
        is HttpTransport -> tagged("Transport.Http", listOf("path" to t.path, "hosts" to t.hosts))
        is HttpUpgradeTransport -> tagged("Transport.HttpUpgrade", listOf("path" to t.path, "host" to t.host))
        is XhttpTransport -> tagged("Transport.Xhttp", listOf("path" to t.path, "host" to t.host, "mode" to t.mode))
        is GrpcSettings -> tagged("Transport.Grpc", listOf("serviceName" to t.serviceName))
    }

    /**
     * Defaults on read: path is "/" for WebSocket, HttpUpgrade and Xhttp but "" for Http. Hosts
     * default to an empty list, serviceName to an empty string and mode to Auto. A missing host
     * stays null.
     */
    fun transport(o: JsonObject): Transport = when (type(o)) {
        "Transport.Tcp" -> TcpTransport.INSTANCE
        "Transport.WebSocket" -> WebSocketTransport(o.str("path") ?: "/", o.str("host"))
        "Transport.Http" -> HttpTransport(o.str("path") ?: "", o.list("hosts"))
        "Transport.HttpUpgrade" -> HttpUpgradeTransport(o.str("path") ?: "/", o.str("host"))
        "Transport.Xhttp" -> XhttpTransport(o.str("path") ?: "/", o.str("host"), XhttpMode.valueOf(o.str("mode") ?: "Auto"))
        "Transport.Grpc" -> GrpcSettings(o.str("serviceName") ?: "")
        else -> throw IllegalArgumentException("Unknown transport ${o["type"]}")
    }

    fun security(s: NodeSecurity): JsonObject = when (s) {
        is NoSecurity -> tagged("Security.None", emptyList())
        is TlsSecurity -> tagged("Security.Tls", listOf("sni" to s.sni, "alpn" to s.alpn, "fingerprint" to s.fingerprint,
            "allowInsecure" to s.allowInsecure))
        is RealitySecurity -> tagged("Security.Reality", listOf("sni" to s.sni, "publicKey" to s.publicKey, "shortId" to s.shortId,
            "spiderX" to s.spiderX, "fingerprint" to s.fingerprint))
    }

    fun security(o: JsonObject): NodeSecurity = when (type(o)) {
        "Security.None" -> NoSecurity
        "Security.Tls" -> TlsSecurity(o.str("sni"), o.list("alpn"), o.str("fingerprint"), o.bool("allowInsecure"))
        "Security.Reality" -> RealitySecurity(o.str("sni"), o.req("publicKey"), o.str("shortId") ?: "", o.str("spiderX") ?: "",
            o.str("fingerprint") ?: "chrome")
        else -> throw IllegalArgumentException("Unknown security ${o["type"]}")
    }

    fun deepLink(c: DeepLinkConfig): JsonObject = tagged("DeepLinkConfig", listOf("hostname" to c.hostname, "addresses" to c.addresses,
        "username" to c.username, "password" to c.password, "displayName" to c.displayName, "customSni" to c.customSni,
        "hasIpv6" to c.hasIpv6, "skipVerification" to c.skipVerification, "certificate" to c.certificate,
        "upstreamProtocol" to c.upstreamProtocol, "antiDpi" to c.antiDpi, "clientRandom" to c.clientRandom, "dnsUpstreams" to c.dnsUpstreams))

    /**
     * Hostname, username and password are required. A missing upstreamProtocol becomes "http2",
     * missing booleans become false and missing lists become empty.
     */
    fun deepLink(o: JsonObject): DeepLinkConfig = DeepLinkConfig(o.req("hostname"), o.list("addresses"), o.req("username"),
        o.req("password"), o.str("displayName"), o.str("customSni"), o.bool("hasIpv6"), o.bool("skipVerification"),
        o.str("certificate"), o.str("upstreamProtocol") ?: "http2", o.bool("antiDpi"), o.str("clientRandom"), o.list("dnsUpstreams"))
}

/** A serializer for the JSON format that hands the value over as a JSON object. */
internal class ModelSerializer<T : Any>(serialName: String, private val write: (T) -> JsonObject,
                                        private val read: (JsonObject) -> T) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName)

    /**
     * Casts to JsonEncoder, so any encoder from another format throws ClassCastException.
     */
    override fun serialize(encoder: Encoder, value: T) = (encoder as JsonEncoder).encodeJsonElement(write(value))

    override fun deserialize(decoder: Decoder): T = read((decoder as JsonDecoder).decodeJsonElement().jsonObject)
}

/** An enum written as its constant's name. */
internal class NameSerializer<T : Enum<T>>(serialName: String, private val byName: (String) -> T) : KSerializer<T> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor(serialName, PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeString(value.name)

    /**
     * byName receives the decoded string unchanged. For XhttpMode an unknown name therefore throws
     * valueOf's IllegalArgumentException.
     */
    override fun deserialize(decoder: Decoder): T = byName(decoder.decodeString())
}

/** The serializer of the Java interface [Transport]. */
object TransportSerializers {
    val transport: KSerializer<Transport> =
        ModelSerializer("ru.sybetec.vpn.core.model.Transport", { ModelJson.transport(it) }, { ModelJson.transport(it) })
}
