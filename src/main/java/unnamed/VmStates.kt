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
) {
    companion object {
        /** ActionLambda's copy: a0..a18 are the fields after [advanced], each set where its bit (1..19) is clear. */
        @JvmStatic
        fun copy(
            s: RoutingState, a0: RoutingMode?, a1: String?, a2: DomainCheckResult?, a3: String?, a4: String?, a5: String?,
            a6: String?, a7: String?, a8: String?, a9: String?, a10: String?, a11: Boolean, a12: Boolean, a13: Boolean,
            a14: Boolean, a15: String?, a16: Boolean, a17: String?, a18: Boolean, mask: Int,
        ): RoutingState {
            fun set(bit: Int) = mask and (1 shl bit) == 0
            return RoutingState(
                s.advanced, if (set(1)) a0!! else s.mode, if (set(2)) a1!! else s.checkDomain,
                if (set(3)) a2 else s.checkResult, if (set(4)) a3!! else s.directDomains, if (set(5)) a4!! else s.directIps,
                if (set(6)) a5!! else s.proxyDomains, if (set(7)) a6!! else s.proxyIps,
                if (set(8)) a7!! else s.blockDomains, if (set(9)) a8!! else s.blockIps,
                if (set(10)) a9!! else s.routeOrder, if (set(11)) a10 else s.statusText, if (set(12)) a11 else s.geoReady,
                if (set(13)) a12 else s.usesGeo, if (set(14)) a13 else s.geoDownloading,
                if (set(15)) a14 else s.noSourceRouting, if (set(16)) a15 else s.geoMessage,
                if (set(17)) a16 else s.hasSourceRouting, if (set(18)) a17 else s.geoSourceNote,
                if (set(19)) a18 else s.userRules,
            )
        }
    }
}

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
         * The callers' copy (MainActivity, ActionLambda, ControlActionLambda, StartupSettingsSaveCoroutine): [mask] has
         * a clear bit for each field set, at the callers' field numbers: a0 bit 3, a1 5, a2 6, a3 8, a4 9, a5 12, a6 13,
         * a7 14, a8 15, a9 16, a10 22, a11 23 (a12 and a13: 24 and 25, guessed; no caller sets them).
         */
        @JvmStatic
        fun copy(
            s: SettingsState, a0: Boolean, a1: Boolean, a2: Boolean, a3: String?, a4: String?, a5: Boolean, a6: Boolean,
            a7: Int, a8: String?, a9: String?, a10: Boolean, a11: Boolean, a12: Boolean, a13: String?, mask: Int,
        ): SettingsState {
            fun set(bit: Int) = mask and (1 shl bit) == 0
            return s.copy(
                startupOnBoot = if (set(3)) a0 else s.startupOnBoot,
                startupOnLaunch = if (set(5)) a1 else s.startupOnLaunch,
                bootSaving = if (set(6)) a2 else s.bootSaving,
                startupMessage = if (set(8)) a3 else s.startupMessage,
                selectedNodeName = if (set(9)) a4 else s.selectedNodeName,
                dpiFragment = if (set(12)) a5 else s.dpiFragment,
                darkTheme = if (set(13)) a6 else s.darkTheme,
                autoRefreshHours = if (set(14)) a7 else s.autoRefreshHours,
                deviceId = if (set(15)) a8 ?: "" else s.deviceId,
                userAgent = if (set(16)) a9 ?: "" else s.userAgent,
                ready = if (set(22)) a10 else s.ready,
                updatesSupported = if (set(23)) a11 else s.updatesSupported,
                hwidResetting = if (set(24)) a12 else s.hwidResetting,
                message = if (set(25)) a13 else s.message,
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
    @JvmField val lines: List<TextTriple>,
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
