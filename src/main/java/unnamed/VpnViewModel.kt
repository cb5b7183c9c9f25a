/*
 * Holds the state behind a VPN client's screens and turns user actions into store writes,
 * background coroutines and intents to the VPN service. Each area (connection, nodes,
 * subscriptions, routing, settings, app selection, logs, updates) has a MutableStateFlow paired
 * with a read-only view. Methods replace a flow's value with copy(...), so observers always
 * receive a whole new snapshot. Long work runs in viewModelScope through task blocks, and Job
 * fields or the fetchingUrls set stop a second run from starting while one is active. applyRouting
 * rebuilds the routing view from the selected policy and decides when geo files are downloaded
 * again.
 */
package unnamed

import android.app.Application
import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ru.sybetec.vpn.android.vpn.SybetecVpnService
import java.io.File
import java.util.Locale
import java.util.concurrent.CancellationException

class VpnViewModel : ViewModel() {
    @JvmField var inForeground = false
    @JvmField var refreshJob: Job? = null
    @JvmField var autoConnectChecked = false
    @JvmField var autoConnectJob: Job? = null
    lateinit var subscriptionHub: ServiceHub
    @JvmField var pollingJob: Job? = null
    lateinit var updater: UpdateChecker
    @JvmField var pendingUpdate: UpdateInfo? = null
    var downloadJob: Job? = null
    var geoJob: Job? = null
    @JvmField var pendingImportUrl: String? = null
    lateinit var application: Application
    lateinit var store: CatalogStore
    lateinit var fetcher: ServiceHub
    @JvmField var connector: ServiceConnector? = null
    var isPending = false
    lateinit var geoUpdater: GeoFileUpdater

    /**
     * Ignores unknown keys when decoding. Here it encodes the node, the policy and the application
     * rules placed in the connect intent.
     */
    val json = Json { ignoreUnknownKeys = true }
    val connectionState = MutableStateFlow(
        ConnectionState(ConnectionStatus.Disconnected, ProbeState.Idle, null, false, null, null, null, null, null),
    )
    val connectionStateFlow = connectionState.asStateFlow()
    val nodeState = MutableStateFlow(NodeListState(emptyList(), null, emptyMap(), false))
    val nodeStateFlow = nodeState.asStateFlow()
    val logger = BackgroundWorker(viewModelScope, AppLogger::warn, WorkerBlock(this, null))

    init {
        viewModelScope.launch(block = ViewModelTask(this, null, 0.toByte()))
    }

    val subscriptions = MutableStateFlow(SubscriptionsState(null))
    val subscriptionsFlow = subscriptions.asStateFlow()
    val routingState = MutableStateFlow(
        RoutingState(
            false, RoutingMode.All, "", null, "", "", "", "", "", "",
            "\u0411\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u043a\u0430 \u2192 \u041d\u0430\u043f\u0440\u044f\u043c\u0443\u044e \u2192 VPN",
            null, false, false, false, false, null, false, null, false,
        ),
    )
    val routingStateFlow = routingState.asStateFlow()
    @JvmField val settingsState = MutableStateFlow(
        SettingsState(
            false, false, false, false, false, null, null, true, false, false, true, 12, "", "", "", "",
            FeatureSupport.Unsupported, true, false, false, null,
        ),
    )
    val settingsStateFlow = settingsState.asStateFlow()
    val appSelectionState = MutableStateFlow(AppSelectionState(ServiceMode.All, emptyList(), false, "", false))
    /**
     * Package names picked by the user. buildRules sorts them, and connect, saveApplicationRules
     * and updateHasChanges all read them through that method.
     */
    @JvmField var selectedPackages: Set<String> = emptySet()
    val appSelectionFlow = appSelectionState.asStateFlow()
    val logState = MutableStateFlow(LogState(emptyList(), false, false, false))
    val logStateFlow = logState.asStateFlow()
    val fetchHistory = FetchHistory(2.toByte())
    /**
     * URLs whose fetch is in progress. add returns false for a URL already present, which is how
     * both refreshSubscription and updateSubscriptions skip a URL that is already being fetched.
     * Every fetch must remove its URL when it ends.
     */
    val fetchingUrls = LinkedHashSet<String>()
    /**
     * updateLogTimer resets this tracker's start time and baseline sample each time it starts the
     * timer job.
     */
    val backoffState = RateTracker(SampleSource(2.toByte()))
    val connectionListener = ConnectionListener(this)
    val statsListener = StatsListener(this)
    val logListener = LogListener(this)
    val geoListener = GeoListener(this)
    @JvmField val updateState = MutableStateFlow<UpdateUiState?>(null)
    val updateStateFlow = updateState.asStateFlow()
    val updateListener = UpdateListener(this)
    val trafficListener = TrafficListener(this)
    val nodeListener = NodeListener(this)
    val eventListener = ServiceEventListener(this, 2.toByte())
    val sessionListener = SessionListener(this)

    /**
     * Rebuilds the whole routing view from routingSelection's current policy and hands the needed
     * geo tags and URLs to geo. statusMessage defaults to the text already shown. If user routing
     * exists, the status is replaced regardless of the value passed in.
     */
    fun applyRouting(statusMessage: String? = routingState.value.statusText, keepEdits: Boolean = false) {
        var status = statusMessage
        val state = routingState
        val policy = routingSelection.policy()
        val sourceRouting = routingSelection.sourceRouting as SubscriptionRouting?
        val geoTags = PolicyTags.all(policy).map { it.substringBefore(':') }.toSet()
        val urls = routingSelection.geoUrls()
        geo.configure(urls.geoipUrl as String?, urls.geositeUrl as String?, geoTags)
        // The domain check runs again only when a result is already on screen, so the shown
        // verdict follows the new policy. Otherwise checkResult stays null.
        val checkResult = state.value.takeIf { it.checkResult != null }?.checkDomain?.let { resolveDomainRoute(it) }
        val current = state.value
        // With keepEdits, text the user has typed but not saved is kept. Otherwise each field
        // shows the policy's entries, one per line.
        val directDomains = if (keepEdits) state.value.directDomains else policy.directDomains.joinToString("\n")
        val directIps = if (keepEdits) state.value.directIps else policy.directIps.joinToString("\n")
        if ((routingSelection.store as CatalogStore).userRouting() != null) {
            status = if (sourceRouting == null) {
                "\u0412\u0430\u0448\u0438 \u043f\u0440\u0430\u0432\u0438\u043b\u0430; \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u0430\u044f \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u043d\u0435 \u0437\u0430\u0434\u0430\u0451\u0442 \u043c\u0430\u0440\u0448\u0440\u0443\u0442\u0438\u0437\u0430\u0446\u0438\u044e"
            } else {
                "\u0412\u0430\u0448\u0438 \u043f\u0440\u0430\u0432\u0438\u043b\u0430. \u0413\u0435\u043e-\u0438\u0441\u0442\u043e\u0447\u043d\u0438\u043a: " +
                    ((routingSelection.subscription as Subscription?)?.meta?.title
                        ?: "\u0432\u044b\u0431\u0440\u0430\u043d\u043d\u0430\u044f \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0430")
            }
        }
        val usesGeo = geoTags.isNotEmpty()
        val routeOrder = policy.routeOrder().joinToString(" \u2192 ") { it.label }
        val proxyDomains = if (keepEdits) state.value.proxyDomains else policy.proxyDomains.joinToString("\n")
        val proxyIps = if (keepEdits) state.value.proxyIps else policy.proxyIps.joinToString("\n")
        val blockDomains = if (keepEdits) state.value.blockDomains else policy.blockDomains.joinToString("\n")
        val blockIps = if (keepEdits) state.value.blockIps else policy.blockIps.joinToString("\n")
        val geoReady = geo.isReady()
        val noSourceRouting = sourceRouting == null
        val hasSourceRouting = sourceRouting != null
        val sourceTags = PolicyTags.all(routingSelection.policy()).map { it.substringBefore(':') }.toSet()
        // The branches are tried in order: a geoip tag without a source geoip URL, then a geosite
        // tag without a source geosite URL, then any geo tag. With no geo tags the note is null.
        val geoSourceNote = if ("geoip" in sourceTags &&
            (routingSelection.sourceRouting as SubscriptionRouting?)?.geoipUrl.isNullOrBlank()
        ) {
            "\u0411\u0430\u0437\u043e\u0432\u044b\u0439 \u043d\u0430\u0431\u043e\u0440 \u0433\u0435\u043e-\u0441\u043f\u0438\u0441\u043a\u043e\u0432"
        } else if ("geosite" in sourceTags &&
            (routingSelection.sourceRouting as SubscriptionRouting?)?.geositeUrl.isNullOrBlank()
        ) {
            "\u0411\u0430\u0437\u043e\u0432\u044b\u0439 \u043d\u0430\u0431\u043e\u0440 \u0433\u0435\u043e-\u0441\u043f\u0438\u0441\u043a\u043e\u0432"
        } else if (geoTags.isNotEmpty()) {
            "\u0424\u0430\u0439\u043b\u044b \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u0439 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438"
        } else {
            null
        }
        state.value = current.copy(
            mode = policy.mode,
            checkResult = checkResult,
            directDomains = directDomains,
            directIps = directIps,
            proxyDomains = proxyDomains,
            proxyIps = proxyIps,
            blockDomains = blockDomains,
            blockIps = blockIps,
            routeOrder = routeOrder,
            statusText = status,
            geoReady = geoReady,
            usesGeo = usesGeo,
            noSourceRouting = noSourceRouting,
            hasSourceRouting = hasSourceRouting,
            geoSourceNote = geoSourceNote,
            userRules = (routingSelection.store as CatalogStore).userRouting() != null,
        )
        // Refreshes geo files only when a source key is set. Ready files at most a week old end
        // the method here. Otherwise a silent download starts, unless one is already running.
        val geoUpdater = geo
        if (geoUpdater.sourceKey as String? != null) {
            if (geoUpdater.isReady()) {
                val now = (geoUpdater.clock as () -> Number)().toLong()
                val downloadedAt = geoUpdater.stampLines().getOrNull(1)?.toLongOrNull() ?: 0L
                // Geo files younger than a week are not downloaded again
                if (now - downloadedAt <= 604800000L) return
            }
            if (!state.value.geoDownloading) updateGeoFiles(true)
        }
    }

    /**
     * Returns at once while a download runs. When neither URL is set, the message is shown only
     * for a non-silent call. geoDownloading is set before the launch, so a second call made
     * meanwhile stops at the first line.
     */
    fun updateGeoFiles(silent: Boolean) {
        if (routingState.value.geoDownloading) return
        val sourceRouting = routingSelection.sourceRouting as SubscriptionRouting?
        val urls = routingSelection.geoUrls()
        if ((urls.geoipUrl as CharSequence?).isNullOrBlank() && (urls.geositeUrl as CharSequence?).isNullOrBlank()) {
            if (!silent) {
                routingState.value = routingState.value.copy(
                    geoMessage = "\u0414\u043b\u044f \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u044b\u0445 \u043f\u0440\u0430\u0432\u0438\u043b \u0433\u0435\u043e-\u0441\u043f\u0438\u0441\u043a\u0438 \u043d\u0435 \u0442\u0440\u0435\u0431\u0443\u044e\u0442\u0441\u044f",
                )
            }
            return
        }
        routingState.value = routingState.value.copy(geoDownloading = true, geoMessage = null)
        viewModelScope.launch(block = GeoDownloadTask(this, urls, sourceRouting, silent, null))
    }

    /**
     * Marks the URL as refreshing and launches the fetch. A URL that is already in flight is
     * ignored.
     */
    fun refreshSubscription(url: String): Unit {
        if (!fetchingUrls.add(url)) return
        subscriptions.value = subscriptions.value.withRefreshing(url)
        viewModelScope.launch(block = SubscriptionRefreshTask(this, url, null))
    }

    /**
     * Always recomputes the routing status. It logs only when the routing was merged and url
     * equals the routingId of the selected subscription.
     */
    fun onRouteAccepted(url: String?, merged: Boolean): Unit {
        updateRoutingStatus()
        if (merged && url != null && (routingSelection.subscription as Subscription?)?.meta?.routingId == url) {
            AppLogger.log(
                LogLevel.Info,
                "\u041c\u0430\u0440\u0448\u0440\u0443\u0442\u0438\u0437\u0430\u0446\u0438\u044f \u043f\u0440\u0438\u043d\u044f\u0442\u0430 \u0438\u0437 \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u0439 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438",
            )
        }
    }

    /**
     * Skips the call if a check job or a download is active. The checking flag is set before the
     * job is stored.
     */
    fun startCheck(direct: Boolean): Unit {
        if (geoJob?.isActive == true) return
        if (downloadJob?.isActive == true) return
        settingsState.value = settingsState.value.copy(checkingUpdate = true)
        geoJob = viewModelScope.launch(block = UpdateCheckTask(this, direct, null))
    }

    /**
     * Mode plus the selected packages in sorted order. Sorting makes the equality check in
     * updateHasChanges independent of selection order.
     */
    fun buildRules(): ApplicationRules = ApplicationRules(appSelectionState.value.mode, selectedApps.sorted())

    /**
     * Three cases. With logActive false, the job is cancelled. With enabled false, the job is
     * cancelled and the traffic figures are cleared. Otherwise a new timer job starts, unless one
     * is already active.
     */
    fun updateLogTimer(enabled: Boolean): Unit {
        val current = updateJob
        if (!logActive) {
            current?.cancel()
            updateJob = null
            return
        }
        if (!enabled) {
            current?.cancel()
            updateJob = null
            connectionState.value = connectionState.value.copy(trafficUp = null, trafficDown = null, trafficSpeed = null)
            return
        }
        if (current?.isActive == true) return
        val tracker = backoffState
        // The start time comes from VpnServiceState.connectedAt when set, otherwise now. A fresh
        // baseline sample and time are stored so the first reading measures from this point.
        tracker.startedAt = VpnServiceState.connectedAt ?: WallClock.invoke()
        tracker.lastSample = tracker.sampler()
        tracker.lastSampleAt = WallClock.invoke()
        updateJob = viewModelScope.launch(block = ViewModelTask(this, null, 1.toByte()))
    }

    /**
     * Predicts how the routing config built from the selected policy treats a domain. Rules are
     * walked in order. The first rule that surely matches decides, unless an earlier rule might
     * have matched, in which case the answer is Uncertain. The source says whether the matching
     * entry came from the provider, the user or the app.
     */
    fun resolveDomainRoute(domain: String): DomainCheckResult {
        val rs = routingSelection.policy()
        val sourcePolicy = (routingSelection.sourceRouting as SubscriptionRouting?)?.policy()
        val userRules = (routingSelection.store as CatalogStore).userRouting() != null
        // Trimmed, one trailing dot removed, lower-cased: " Example.COM. " becomes "example.com".
        val host = domain.trim().removeSuffix(".").lowercase(Locale.ROOT)
        // Rejects empty names and names of 254 characters or more. Each dot-separated label must
        // be 1 to 63 letters, digits or hyphens, and must start and end with a letter or digit. So
        // "a..b" and "-a.com" are Invalid.
        if (host.isEmpty() || host.length >= 254 || host.split('.').any { label ->
                label.isEmpty() || label.length > 63 || !label.first().isLetterOrDigit() ||
                    !label.last().isLetterOrDigit() || !label.all { it.isLetterOrDigit() || it == '-' }
            }) return DomainCheckResult(host, CheckVerdict.Invalid)
        val parsed = RoutingConfig.build(rs)
        val domainResolving = parsed["domainStrategy"]?.jsonPrimitive?.content.orEmpty()
        var proxy: String? = null; var direct: String? = null
        for (element in parsed["rules"]!!.jsonArray) {
            val item = element.jsonObject; val tag = item["outboundTag"]!!.jsonPrimitive.content
            val domains = item["domain"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
            val ips = item["ip"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
            // With any strategy other than AsIs, a rule with a real IP list may route the host
            // after DNS resolution. The first IP of the last such rule is kept as a fallback
            // reason.
            if (ips.isNotEmpty() && ips != RoutingConfig.CATCH_ALL_IPS && domainResolving != "AsIs") proxy = ips.first()
            val custom = domains.firstOrNull { DomainRules.match(it, host) == DomainMatch.Yes }
            if (custom != null) {
                // An earlier rule could not be ruled out, so this sure match cannot be trusted as
                // the final route.
                if (direct != null) return DomainCheckResult(host, CheckVerdict.Uncertain, direct)
                val verdict = when { tag == "direct" -> CheckVerdict.Direct; tag == "block" -> CheckVerdict.Block; else -> CheckVerdict.Proxy }
                val source = when {
                    // The provider is credited when the matching entry appears in the source
                    // policy's list for the same outbound. Otherwise the user is credited when
                    // user rules exist, then the app when there is no source policy.
                    sourcePolicy != null && custom in (if (tag == "direct") sourcePolicy.directDomains else if (tag == "block") sourcePolicy.blockDomains else sourcePolicy.proxyDomains) -> RuleSource.Provider
                    userRules -> RuleSource.User
                    sourcePolicy == null -> RuleSource.App
                    else -> RuleSource.Provider
                }
                return DomainCheckResult(host, verdict, custom, source)
            }
            // An entry whose match cannot be decided is remembered. The first one found becomes
            // the reason for a later Uncertain verdict.
            if (direct == null) direct = domains.firstOrNull { DomainRules.match(it, host) == DomainMatch.Unknown }
            // Under IPOnDemand any rule with an "ip" key makes the outcome uncertain. Under other
            // strategies only a non-catch-all IP list does.
            if (direct == null && (domainResolving == "IPOnDemand" && item["ip"] != null || ips.isNotEmpty() && ips != RoutingConfig.CATCH_ALL_IPS))
                direct = "IP-\u043f\u0440\u0430\u0432\u0438\u043b\u043e"
        }
        // No rule touched the host, so the mode decides: Manual sends it direct and every other
        // mode sends it through the proxy.
        if (direct == null && proxy == null) {
            val model = rs.mode; val verdict = if (model == RoutingMode.Manual) CheckVerdict.Direct else CheckVerdict.Proxy
            val source = if (userRules && (sourcePolicy == null || sourcePolicy.mode != model)) RuleSource.User
                else if (sourcePolicy != null) RuleSource.Provider else RuleSource.App
            return DomainCheckResult(host, verdict, source = source)
        }
        // Something might have matched first; the reason given prefers the domain or IP-rule
        // marker over the fallback IP.
        return DomainCheckResult(host, CheckVerdict.Uncertain, direct ?: proxy!!)
    }

    /**
     * A successful install sets Ready. InstallPermissionException gives Permission and any other
     * failure gives Error, both with the exception message. Nothing changes while updateState is
     * null.
     */
    fun applyUpdateFile(file: File): Unit = runCatching { updater.install(file) }.fold(
        {
            updateState.value = updateState.value?.copy(status = UpdateStatus.Ready)
        },
        {
            updateState.value = updateState.value?.copy(
                status = if (it is InstallPermissionException) UpdateStatus.Permission else UpdateStatus.Error,
                message = it.message,
            )
        },
    )

    /**
     * Sets the loading flag before the task is launched.
     */
    fun showLoading(): Unit {
        appSelectionState.value = appSelectionState.value.copy(isLoading = true)
        viewModelScope.launch(block = ViewModelTask(this, null, 2.toByte()))
    }

    /**
     * Runs block and reports whether it succeeded. Any Exception is shown in the connection
     * message and logged as an error, not rethrown. Only a ValidationException contributes its own
     * message; other exceptions get a fixed text.
     */
    fun tryAction(block: () -> Unit): Boolean = try {
        block()
        true
    } catch (e: Exception) {
        val message = (e as? ValidationException)?.message
            ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u044c \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438"
        connectionState.value = connectionState.value.copy(message = message)
        AppLogger.log(LogLevel.Error, message)
        false
    }

    /**
     * The log counts as active while the current time is before the stored deadline; a missing key
     * reads as 0, which means inactive. hasFile needs a non-empty file.
     */
    fun refreshLogState(): Unit {
        val file = CoreLog.file(application)
        logState.value = logState.value.copy(
            active = System.currentTimeMillis() <
                application.getSharedPreferences("sybetec", 0).getLong("coreLogUntil", 0L),
            hasFile = file.length() > 0L,
        )
    }

    /**
     * Does nothing until the privacy notice flag is set. Subscriptions are fetched one after
     * another, and a failed fetch leaves the saved data as it was.
     */
    suspend fun updateSubscriptions(): Unit {
        if (!((store.prefs as PreferenceStore).preferences as SharedPreferences).getBoolean("privacy.notice.v1", false)) return
        val links = store.subscriptions()
        val intervalHours = store.autoUpdateHours()
        val now = nowSeconds()
        val failedRetryAt = fetchHistory.failedAt
        // Drops failure times for URLs that are no longer subscribed, so the map cannot grow with
        // removed links.
        links.map { it.url }.toSet().let(failedRetryAt.keys::retainAll)
        // Only https links qualify, and only when their age reaches the interval: with 12 hours,
        // 43200 seconds. A link that failed also waits 1800 seconds after its last failure.
        val due = links.filter { it.url.startsWith("https://", ignoreCase = true) && now - it.updatedAt >= intervalHours * 3600L }
            .filter { link -> failedRetryAt[link.url].let { it == null || now - it >= 1800L } }
            .map { it.url }
            .distinct()
        for (url in due) {
            // Skipped when a manual refresh of the same URL is already running.
            if (!fetchingUrls.add(url)) continue
            try {
                val fetched = fetcher.fetch(url) as FetchedSubscription
                store.saveFetched(url, fetched, nowSeconds())
                onRouteAccepted(fetched.meta.routingId, false)
                refreshSubscriptions()
                AppLogger.log(
                    LogLevel.Info,
                    "\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u0430\u0432\u0442\u043e\u043c\u0430\u0442\u0438\u0447\u0435\u0441\u043a\u0438 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0430",
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Records the failure time that starts the 1800-second wait before the next try.
                failedRetryAt[url] = nowSeconds()
                AppLogger.log(
                    LogLevel.Warn,
                    "\u0410\u0432\u0442\u043e\u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c; \u0441\u043e\u0445\u0440\u0430\u043d\u0435\u043d\u0430 \u043f\u0440\u0435\u0434\u044b\u0434\u0443\u0449\u0430\u044f \u043a\u043e\u043d\u0444\u0438\u0433\u0443\u0440\u0430\u0446\u0438\u044f",
                )
            } finally {
                fetchingUrls.remove(url)
            }
        }
    }

    /**
     * Rebuilds the node list, subscription cards and connection summary from the store. Call it
     * after every store change.
     */
    fun refreshSubscriptions(): Unit {
        settingsState.value = settingsState.value.copy(selectedNodeName = store.savedNode()?.name)
        val links = store.subscriptions()
        nodeState.value = nodeState.value.copy(
            nodes = links.flatMap { resource ->
                resource.nodes.map { describeNode(it, NodeKeys.of(resource, it)) }
            },
            selectedKey = store.selectedKey(),
        )
        subscriptions.value = SubscriptionsState(
            items = links.map { resource ->
                val href = resource.url
                val headers = resource.meta
                val transfer = headers.traffic
                val host = href.substringAfter("://").substringBefore('/')
                val age = nowSeconds() - resource.updatedAt
                SubscriptionItem(
                    resource.id,
                    headers.title ?: host,
                    host,
                    resource.nodes.size,
                    transfer?.let { (it.upload ?: 0L) + (it.download ?: 0L) },
                    transfer?.total,
                    transfer?.expiresAt?.let { ((it - nowSeconds()) / 86400L).toInt().takeIf { days -> days > 0 } },
                    "\u041e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u043e " + when {
                        age < 60L -> "\u0442\u043e\u043b\u044c\u043a\u043e \u0447\u0442\u043e"
                        age < 3600L -> "${age / 60L} \u043c\u0438\u043d \u043d\u0430\u0437\u0430\u0434"
                        age < 86400L -> "${age / 3600L} \u0447 \u043d\u0430\u0437\u0430\u0434"
                        else -> "${age / 86400L} \u0434\u043d \u043d\u0430\u0437\u0430\u0434"
                    },
                )
            },
        )
        val current = connectionState.value
        connectionState.value = current.copy(
            hasProfiles = links.isNotEmpty(),
            activeNode = store.selectedNode()?.let { node ->
                describeNode(node, store.selectedKey() ?: "${node.server}:${node.port}|${node.name}")
            },
            supportSite = links.mapNotNull { it.meta.supportUrl }.firstOrNull(),
        )
    }

    /**
     * When there is no merged routing, the status passed is null, not the current text, so the
     * status is cleared unless user routing replaces it.
     */
    fun updateRoutingStatus(): Unit =
        applyRouting(
            routingSelection.mergedRouting()?.let {
                "\u041f\u0440\u0430\u0432\u0438\u043b\u0430 \u0432\u044b\u0431\u0440\u0430\u043d\u043d\u043e\u0439 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0438" +
                    (routingSelection.subscription as Subscription?)?.meta?.title?.let { id -> ": $id" }.orEmpty()
            },
        )

    /**
     * Stores the trimmed, non-blank, de-duplicated, sorted package list as JSON, then recomputes
     * the unsaved-changes flag.
     */
    fun saveApplicationRules(): Unit {
        val rules = buildRules()
        val prefs = store.prefs as PreferenceStore
        val storeJson = store.json as Json
        val packages = rules.packages.map { it.trim() }.filter { it.isNotEmpty() }.distinct().sorted()
        prefs.putString(
            "application.rules.v1",
            storeJson.encodeToString(ApplicationRules.serializer(), ApplicationRules(rules.mode, packages)),
        )
        updateHasChanges()
    }

    /**
     * Needs a pending update and no running download. The status is reset to Downloading at
     * progress 0 before the job starts.
     */
    fun downloadUpdate(): Unit {
        val update = pendingUpdate ?: return
        if (downloadJob?.isActive == true) return
        updateState.value = updateState.value?.copy(status = UpdateStatus.Downloading, progress = 0f, message = null)
        downloadJob = viewModelScope.launch(block = DownloadTask(this, update, null, 6.toByte()))
    }

    /**
     * Cancels any connect job first, then checks its preconditions. Only mode with no packages
     * fails, as does a missing node; both show a message and send nothing.
     */
    fun connect(): Unit {
        stopRequested = true; connectJob?.cancel(); val rules = buildRules()
        if (rules.mode == ServiceMode.Only && rules.packages.isEmpty()) {
            connectionState.value = connectionState.value.copy(
                status = ConnectionStatus.Failed,
                message = "\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u0445\u043e\u0442\u044f \u0431\u044b \u043e\u0434\u043d\u043e \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0434\u043b\u044f VPN",
            )
            return
        }
        val node = store.selectedNode()
        if (node == null) {
            connectionState.value = connectionState.value.copy(
                status = ConnectionStatus.Failed,
                message = "\u0421\u043d\u0430\u0447\u0430\u043b\u0430 \u0434\u043e\u0431\u0430\u0432\u044c\u0442\u0435 \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0443",
            )
            return
        }
        // The fragmentation flag from preferences is folded into a copy of the policy that is
        // sent, not into the stored policy.
        val dpiFragment = ((store.prefs as PreferenceStore).preferences as SharedPreferences)
            .getBoolean("client.dpiFragment", false)
        val intent = Intent(application, SybetecVpnService::class.java)
            .putExtra("serverKey", store.selectedKey())
            .putExtra("node", json.encodeToString(ProxyNode.serializer(), node))
            .putExtra(
                "policy",
                json.encodeToString(RoutingPolicy.serializer(), routingSelection.policy().copy(dpiFragment = dpiFragment)),
            )
            .putExtra("geoReadyForSelectedSource", geo.isReady())
            .putExtra("applicationRules", json.encodeToString(ApplicationRules.serializer(), rules))
            .putExtra(
                "diagnostic",
                System.currentTimeMillis() < application.getSharedPreferences("sybetec", 0).getLong("coreLogUntil", 0L),
            )
        // The service receives everything it needs as intent extras, so it does not read this
        // ViewModel.
        application.startForegroundService(intent)
    }

    /**
     * Sends the stop action to the same service class instead of stopping it directly.
     */
    fun disconnect(): Unit {
        stopRequested = true; connectJob?.cancel()
        application.startService(
            Intent(application, SybetecVpnService::class.java)
                .setAction("ru.sybetec.vpn.action.STOP"),
        )
    }

    /**
     * There are unsaved changes only when the service has applied rules and they differ from the
     * current selection. Before any rules have been applied the flag stays false.
     */
    fun updateHasChanges(): Unit {
        val applied = VpnServiceState.appliedRules.value
        appSelectionState.value = appSelectionState.value.copy(
            hasUnsavedChanges = applied != null && applied != buildRules(),
        )
    }

    // The names MainActivity, the action lambdas and the task bodies use for the members above (Java reads the
    // @JvmField ones as fields).
    var logActive: Boolean get() = inForeground; set(value) { inForeground = value }
    var trafficJob: Job? get() = refreshJob; set(value) { refreshJob = value }
    var stopRequested: Boolean get() = autoConnectChecked; set(value) { autoConnectChecked = value }
    var connectJob: Job? get() = autoConnectJob; set(value) { autoConnectJob = value }
    var routingSelection: ServiceHub get() = subscriptionHub; set(value) { subscriptionHub = value }
    var updateJob: Job? get() = pollingJob; set(value) { pollingJob = value }
    var selectedTag: String? get() = pendingImportUrl; set(value) { pendingImportUrl = value }
    var geo: GeoFileUpdater get() = geoUpdater; set(value) { geoUpdater = value }
    var selectedApps: Set<String> get() = selectedPackages; set(value) { selectedPackages = value }
    @JvmField val uiState = appSelectionState
    @JvmField val state = appSelectionState
    val appsState get() = appSelectionState
    val trafficMeter get() = backoffState

    fun importSubscription(url: String) = refreshSubscription(url)
    fun checkForUpdates(direct: Boolean) = startCheck(direct)
    fun installUpdate(file: File) = applyUpdateFile(file)
    fun startUpdateDownload() = downloadUpdate()
    fun refreshAppList() = showLoading()
    fun loadApps() = showLoading()
    fun setConnected(connected: Boolean) = updateLogTimer(connected)
    fun refreshStatus() = updateRoutingStatus()
    fun setDialogVisible(silent: Boolean) = updateGeoFiles(silent)

    /** The listeners above are never registered with anything; the collectors MainActivity launches do the observing. */
    fun startObservers() = refreshLogState()

    // ActionLambda's and ControlActionLambda's names (the settings, routing and logs callbacks).
    fun tryChange(block: () -> Unit): Boolean = tryAction(block)
    fun applyLogging() = refreshLogState()
    fun setEnabled(direct: Boolean) = startCheck(direct)

    /** Starts the tunnel again with the changed settings (the service takes the new start as a restart). */
    fun reconnect() = connect()

    /** Shows the stored routing again after a rule field was saved, keeping the text being edited. */
    fun saveProfile(statusMessage: String? = routingState.value.statusText) = applyRouting(statusMessage, true)

    /** ActionLambda kind 6: a text field's submitted text (taken as a typed link). */
    fun submit(text: String) = importSubscription(text)

    companion object {
        /** saveProfile with its compiled default mask (1: the status message defaults). */
        @JvmStatic
        fun saveProfile(vm: VpnViewModel, statusMessage: String?, mask: Int) =
            if (mask and 1 != 0) vm.saveProfile() else vm.saveProfile(statusMessage)

        @JvmStatic
        fun nowSeconds(): Long = System.currentTimeMillis() / 1000L

        @JvmStatic
        fun parseLines(text: String): ArrayList<String> =
            text.lines().map { it.trim() }.filterTo(ArrayList()) { it.isNotEmpty() }

        @JvmStatic
        fun describeNode(node: ProxyNode, key: String): NodeSummary {
            val name = node.name
            val address = node.address
            // Used as an expression without else, so it compiles only when it covers every node
            // type; adding a node type needs a new branch here.
            val protocol = when (node) {
                is VlessNode -> "VLESS"
                is VmessNode -> "VMess"
                is TrojanNode -> "Trojan"
                is ShadowsocksNode -> "Shadowsocks"
                is Hysteria2Node -> "Hysteria2"
                is WireGuardNode -> "WireGuard"
                is TrustTunnelNode -> "TrustTunnel"
                is Socks5Node -> "SOCKS5"
            }
            // Only VLESS nodes carry a named transport; plain TCP shows none
            val transport = when ((node as? VlessNode)?.transport) {
                null, is TcpTransport -> null
                is WsTransport -> "WS"
                is GrpcTransport -> "gRPC"
                is HttpTransport -> "HTTP"
                is HttpUpgradeTransport -> "HTTPUpgrade"
                is XhttpTransport -> "XHTTP"
            }
            return NodeSummary(key, name, address, protocol, transport)
        }
    }
}
