package unnamed

/*
 * The UI-state snapshots VpnViewModel keeps in its MutableStateFlows (one per screen area), with the fields its
 * callers use. MainActivity (Java) copies some of them through the static `copy` forms below.
 */

/** The connection screen: status, the latency probe, a message, the active node and the traffic figures. */
data class ConnectionState(
    @JvmField val status: ConnectionStatus,
    @JvmField val probe: ProbeState,
    @JvmField val message: String?,
    @JvmField val hasProfiles: Boolean,
    @JvmField val activeNode: NodeSummary?,
    @JvmField val supportSite: String?,
    @JvmField val trafficUp: String?,
    @JvmField val trafficDown: String?,
    @JvmField val trafficSpeed: String?,
    @JvmField val duration: String? = null,
) {
    companion object {
        /** SpeedTracker's copy: the ticker sets the down and up rates and the session duration. */
        @JvmStatic
        fun copyWith(
            s: ConnectionState, a0: Any?, a1: Any?, a2: Any?, a3: Boolean, down: String?, up: String?, duration: String?,
            a7: Any?, a8: Any?, mask: Int,
        ) = s.copy(trafficDown = down, trafficUp = up, duration = duration)
    }
}

enum class ConnectionStatus {
    Disconnected, Connecting, Connected, Failed;

    companion object {
        fun of(status: VpnStatus): ConnectionStatus = valueOf(status.name)
    }
}

enum class ProbeState { Idle, Running }

/** One node as the server list shows it. */
data class NodeSummary(
    @JvmField val key: String,
    @JvmField val name: String,
    @JvmField val address: String,
    @JvmField val protocol: String,
    @JvmField val transport: String?,
)

data class NodeListState(
    @JvmField val nodes: List<NodeSummary>,
    @JvmField val selectedKey: String?,
    @JvmField val latencies: Map<String, Long>,
    @JvmField val probing: Boolean,
)

/** The subscription cards; [refreshing] holds the URLs being fetched. */
data class SubscriptionsState(
    @JvmField val items: List<SubscriptionItem>?,
    @JvmField val refreshing: Set<String> = emptySet(),
) {
    fun withRefreshing(url: String): SubscriptionsState = copy(refreshing = refreshing + url)

    fun withoutRefreshing(url: String): SubscriptionsState = copy(refreshing = refreshing - url)
}

data class SubscriptionItem(
    @JvmField val id: String?,
    @JvmField val title: String,
    @JvmField val host: String,
    @JvmField val nodeCount: Int,
    @JvmField val usedBytes: Long?,
    @JvmField val totalBytes: Long?,
    @JvmField val daysLeft: Int?,
    @JvmField val updatedText: String,
)

/** The routing screen. */
data class RoutingState(
    @JvmField val advanced: Boolean,
    @JvmField val mode: RoutingMode,
    @JvmField val checkDomain: String,
    @JvmField val checkResult: DomainCheckResult?,
    @JvmField val directDomains: String,
    @JvmField val directIps: String,
    @JvmField val proxyDomains: String,
    @JvmField val proxyIps: String,
    @JvmField val blockDomains: String,
    @JvmField val blockIps: String,
    @JvmField val routeOrder: String,
    @JvmField val statusText: String?,
    @JvmField val geoReady: Boolean,
    @JvmField val usesGeo: Boolean,
    @JvmField val geoDownloading: Boolean,
    @JvmField val noSourceRouting: Boolean,
    @JvmField val geoMessage: String?,
    @JvmField val hasSourceRouting: Boolean,
    @JvmField val geoSourceNote: String?,
    @JvmField val userRules: Boolean,
)

enum class FeatureSupport { Unsupported, Supported }

/** The settings screen; [ready] is the accepted privacy notice (imports wait for it). */
data class SettingsState(
    @JvmField val startupOnBoot: Boolean,
    @JvmField val startupOnLaunch: Boolean,
    @JvmField val bootSaving: Boolean,
    @JvmField val launchSaving: Boolean,
    @JvmField val hwidResetting: Boolean,
    @JvmField val startupMessage: String?,
    @JvmField val selectedNodeName: String?,
    @JvmField val darkTheme: Boolean,
    @JvmField val dpiFragment: Boolean,
    @JvmField val checkingUpdate: Boolean,
    @JvmField val autostartSupported: Boolean,
    @JvmField val autoRefreshHours: Int,
    @JvmField val deviceId: String,
    @JvmField val userAgent: String,
    @JvmField val updateText: String,
    @JvmField val versionName: String,
    @JvmField val vpnMode: FeatureSupport,
    @JvmField val showKillSwitch: Boolean,
    @JvmField val ready: Boolean,
    @JvmField val updatesSupported: Boolean,
    @JvmField val message: String?,
) {
    companion object {
        /**
         * MainActivity's copy: [mask] has a clear bit for each field it sets. With bit 23 clear only the update
         * channel (a11) is set; otherwise a0..a13 are, in the order MainActivity passes them.
         */
        @JvmStatic
        fun copy(
            s: SettingsState, a0: Boolean, a1: Boolean, a2: Boolean, a3: String?, a4: String?, a5: Boolean, a6: Boolean,
            a7: Int, a8: String?, a9: String?, a10: Boolean, a11: Boolean, a12: Boolean, a13: String?, mask: Int,
        ): SettingsState = if (mask and (1 shl 23) == 0) {
            s.copy(updatesSupported = a11)
        } else {
            s.copy(
                startupOnBoot = a0, startupOnLaunch = a1, bootSaving = a2, startupMessage = a3, selectedNodeName = a4,
                dpiFragment = a5, darkTheme = a6, autoRefreshHours = a7, deviceId = a8 ?: "", userAgent = a9 ?: "",
                ready = a10, checkingUpdate = a11, hwidResetting = a12, message = a13,
            )
        }
    }
}

/** The per-app screen (MainActivity calls it UiState). */
data class UiState(
    @JvmField val mode: ServiceMode,
    @JvmField val apps: List<Any?>,
    @JvmField val isLoading: Boolean,
    @JvmField val query: String,
    @JvmField val hasUnsavedChanges: Boolean,
) {
    /** SuspendTaskContinuation tag 2's names: the rule mode, and whether the app list is there. */
    @JvmField val routeMode: ServiceMode = mode
    @JvmField val appsLoaded: Boolean = apps.isNotEmpty()

    companion object {
        /** SpeedTracker's copy (the app list): [mask] as in [copy]. */
        @JvmStatic
        fun copyWith(s: UiState, mode: ServiceMode?, apps: List<Any?>?, isLoading: Boolean, query: String?, changed: Boolean, mask: Int) =
            copy(s, mode, apps, isLoading, query, changed, mask)

        /** MainActivity's copy: [mask] has a clear bit for each field it sets (bit 0 the mode, ...). */
        @JvmStatic
        fun copy(s: UiState, mode: ServiceMode?, apps: List<Any?>?, isLoading: Boolean, query: String?, changed: Boolean, mask: Int) =
            UiState(
                if (mask and 1 == 0) mode!! else s.mode,
                if (mask and 2 == 0) apps!! else s.apps,
                if (mask and 4 == 0) isLoading else s.isLoading,
                if (mask and 8 == 0) query!! else s.query,
                if (mask and 16 == 0) changed else s.hasUnsavedChanges,
            )
    }
}

typealias AppSelectionState = UiState

/** The logs screen. */
data class LogState(
    @JvmField val lines: List<String>,
    @JvmField val active: Boolean,
    @JvmField val hasFile: Boolean,
    @JvmField val coreSupported: Boolean,
)

/** The update card (MainActivity calls it UpdateState). */
data class UpdateState(
    @JvmField val status: UpdateStatus,
    @JvmField val progress: Float = 0f,
    @JvmField val message: String? = null,
    @JvmField val info: UpdateInfo? = null,
)

typealias UpdateUiState = UpdateState

/** An installed app as the per-app list shows it. */
data class AppEntry(@JvmField val packageName: String, @JvmField val label: String, @JvmField val selected: Boolean) {
    companion object {
        @JvmStatic
        fun withSelected(app: AppEntry, selected: Boolean) = app.copy(selected = selected)
    }
}
