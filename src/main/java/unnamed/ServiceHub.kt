package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.http.Headers
import io.ktor.http.HttpHeaders
import io.ktor.http.isSuccess
import com.torlanex.trusttunnel.CertificateVerificator
import com.torlanex.trusttunnel.Logger
import com.torlanex.trusttunnel.VpnClientListener
import java.io.IOException

/**
 * A merged class (several unrelated classes under one name); each constructor sets up one role.
 * The subscription fetcher: GETs a subscription with the client's identity and reads the body with ProxyLinkParser.
 * Other helpers append their roles' constructors and members.
 */
class ServiceHub private constructor(@JvmField val kind: Byte) : VpnClientListener {
    /** Fetcher: the HTTP client (Ktor on OkHttp). */
    @JvmField
    var client: Any? = null

    /** Fetcher: who is asking ([ClientInfo]). */
    @JvmField
    var identity: Any? = null

    /** Fetcher: the User-Agent the user set, or null for the app's own. */
    @JvmField
    var userAgent: String? = null

    constructor(client: HttpClient, identity: ClientInfo) : this(0) {
        this.client = client
        this.identity = identity
    }

    /**
     * Fetches and reads a subscription. Throws when the server does not answer 2xx or the body holds no node the app
     * can use, so the saved nodes stay as they are.
     */
    suspend fun fetch(url: String): FetchedSubscription {
        val info = identity as ClientInfo
        val response = (client as HttpClient).get(url) {
            header(HttpHeaders.UserAgent, userAgent ?: "EXAMPLE-APP/${info.appVersion}")
            header("x-hwid", info.hwid)
            header("x-device-os", info.platform)
            header("x-ver-os", info.osVersion)
            header("x-device-model", info.deviceName)
        }
        if (!response.status.isSuccess()) throw IOException("HTTP ${response.status.value}")
        @Suppress("UNCHECKED_CAST")
        val nodes = ProxyLinkParser.INSTANCE.parseSubscription(response.bodyAsText()) as List<ProxyNode>
        if (nodes.isEmpty()) throw DisplayableException("В подписке нет поддерживаемых серверов")
        return FetchedSubscription(nodes, readMeta(response.headers))
    }

    /**
     * profile-title (plain or "base64:..."), support-url, routing and subscription-userinfo ("upload=1; download=2; ...").
     * A routing header that is an http(s) URL is fetched (RoutingSubscriptionJob kind 2) for its routing link.
     */
    private suspend fun readMeta(headers: Headers): SubscriptionMeta {
        val title = headers["profile-title"]?.let {
            if (it.startsWith("base64:")) ProxyLinkParser.decodeBase64Text(it.removePrefix("base64:")) else it
        }
        val info = headers["subscription-userinfo"]?.split(';')?.associate {
            it.substringBefore('=').trim() to it.substringAfter('=', "").trim().toLongOrNull()
        }
        val traffic = info?.let { TrafficInfo(it["upload"], it["download"], it["total"], it["expire"]) }
        @Suppress("UNCHECKED_CAST")
        val routing = headers["routing"]?.let {
            if (!it.startsWith("http", ignoreCase = true)) it
            else (client as HttpClient).prepareGet(it).execute(RoutingSubscriptionJob(2, null, 2) as suspend (HttpResponse) -> Any?) as String
        }
        return SubscriptionMeta(title, headers["support-url"], routing, null, traffic)
    }
    // The routing selection (VpnViewModel's routingSelection, MainActivity's subscriptionHub): the routing in force
    // for the selected subscription, read from the catalog on each call.

    /** Routing selection: the catalog ([CatalogStore]). */
    @JvmField
    var store: Any? = null

    constructor(store: CatalogStore) : this(1) {
        this.store = store
    }

    /** Routing selection: the selected subscription, or null. */
    val subscription: Any?
        get() = CatalogStore.findActiveSubscription((store as CatalogStore).loadCatalog(false))

    /** Routing selection: the routing the selected subscription brings (its `routing` link), or null. */
    val sourceRouting: Any?
        get() = SubscriptionRouting.fromLink((subscription as Subscription?)?.meta?.routingId)

    /** The subscription's routing, which the policy in force follows unless the user saved rules. */
    fun mergedRouting(): SubscriptionRouting? = sourceRouting as SubscriptionRouting?

    /** AutoConnectManager's name for [mergedRouting]. */
    fun findGeoConfig(): SubscriptionRouting? = mergedRouting()

    /**
     * The policy in force: the user's rules saved for the selected subscription, else the subscription's routing,
     * else its preset, else [RoutingPolicy.DEFAULT].
     */
    fun policy(): RoutingPolicy = (store as CatalogStore).userRouting() ?: mergedRouting()?.policy()
        ?: RoutingPresets.fromId((subscription as Subscription?)?.meta?.presetId)?.policy() ?: RoutingPolicy.DEFAULT

    /** AutoConnectManager's name for [policy]. */
    fun buildRuleOptions(): RoutingPolicy = policy()

    /** The geo-file URLs of the subscription's routing (null where it names none). */
    fun geoUrls(): GeoUrls = mergedRouting().let { GeoUrls(it?.geoipUrl, it?.geositeUrl) }

    /** [geoUrls] as a pair (geoip, geosite), as AutoConnectManager reads them. */
    fun resolveGeoRules(): Pair<String?, String?> = geoUrls().let { it.geoipUrl to it.geositeUrl }

    // Launcher role (kind 3, vm): MainActivity's activity-result launcher for the VPN consent, launched through the
    // activity's registry.
    private var launcherRegistry: ActivityResultRegistry? = null
    private var launcherKey: String? = null

    constructor(registry: ActivityResultRegistry, key: String, callback: Any?, kind: Byte) : this(kind) {
        launcherRegistry = registry
        launcherKey = key
    }

    /** Launcher: starts the activity for [input] (the consent intent); the result goes to the registered callback. */
    fun launch(input: Any?) {
        (launcherRegistry!!.launchers[launcherKey] ?: error("launcher $launcherKey is not registered")).launch(input)
    }

    /** VpnClient listener (kind 21): where the core's state goes (TunnelController's session, see TunnelOptions.kt). */
    @JvmField
    var stateTarget: ((Int) -> Unit)? = null

    /** VpnClient listener: checks a server's chain against the system's roots when the config pins none. */
    @JvmField
    var verificator: CertificateVerificator? = null

    /** VpnClient listener: the core's debug log, or null. */
    @JvmField
    var logFile: LogFile? = null

    constructor(stateTarget: (Int) -> Unit, verificator: CertificateVerificator, logFile: LogFile?, kind: Int) : this(kind.toByte()) {
        this.stateTarget = stateTarget
        this.verificator = verificator
        this.logFile = logFile
    }

    /** VpnClient listener: the core's state, also written to the debug log. */
    override fun onStateChanged(state: Int) {
        logFile?.let { LogForwarder(it, 1).onLog(Logger.INFO, "state $state") }
        stateTarget?.invoke(state)
    }

    /** VpnClient listener: the core asks whether to trust the server's chain for the host name. */
    override fun verifyCertificate(chain: Array<ByteArray>, hostname: String): Boolean =
        verificator!!.verify(chain, hostname)

    // Compile-only: Ktor's ClientPluginImpl under this name (the key HttpPlainTextPlugin, a Ktor copy the program never runs,
    // makes): the plugin's name, its configuration factory and its body.
    constructor(pluginName: String, createConfiguration: HttpPlainTextConfigFactory, body: PluginBody) : this(30)
}
