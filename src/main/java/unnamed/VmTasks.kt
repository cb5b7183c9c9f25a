package unnamed

import android.content.Context
import android.net.TrafficStats
import android.os.Process
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Socket
import java.util.concurrent.CancellationException

/*
 * The blocks VpnViewModel launches in viewModelScope (the names it calls them by), each joined to the body that does
 * the work, and the small helpers its fields are built from.
 */

/** SpeedTracker (by kind: 0 prefs, 1 traffic ticker, 2 app list, 3 log lines, 4 status, 5 status combine). */
@Suppress("UNCHECKED_CAST")
fun ViewModelTask(vm: VpnViewModel, completion: ContinuationHandle?, kind: Byte) =
    SpeedTracker(vm, completion, kind) as suspend CoroutineScope.() -> Unit

/** Fetches one subscription, saves it and rebuilds the lists (refreshSubscription's job). */
fun SubscriptionRefreshTask(vm: VpnViewModel, url: String, completion: ContinuationHandle?): suspend CoroutineScope.() -> Unit = {
    try {
        // A tt:// deep link carries its server itself; any other link is fetched.
        @Suppress("UNCHECKED_CAST")
        val fetched = if (url.startsWith("tt://", ignoreCase = true)) {
            val nodes = ProxyLinkParser.INSTANCE.parseSubscription(url) as List<ProxyNode>
            if (nodes.isEmpty()) throw DisplayableException("В ссылке нет поддерживаемых серверов")
            FetchedSubscription(nodes, SubscriptionMeta())
        } else {
            vm.fetcher.fetch(url)
        }
        vm.store.saveFetched(url, fetched, VpnViewModel.nowSeconds())
        vm.onRouteAccepted(fetched.meta.routingId, true)
        vm.refreshSubscriptions()
        AppLogger.log(LogLevel.Info, "\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0430 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0430")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        val message = (e as? DisplayableException)?.message ?: e.message
            ?: "\u041d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0443"
        vm.connectionState.value = vm.connectionState.value.copy(message = message)
        AppLogger.log(LogLevel.Warn, message)
    } finally {
        vm.fetchingUrls.remove(url)
        vm.subscriptions.value = vm.subscriptions.value.withoutRefreshing(url)
    }
}

/** Downloads the geo files of the selected rules (GeoFileUpdater.downloadAll), then shows the outcome. */
fun GeoDownloadTask(
    vm: VpnViewModel, urls: GeoUrls, source: SubscriptionRouting?, silent: Boolean, completion: ContinuationHandle?,
): suspend CoroutineScope.() -> Unit = {
    val result = vm.geo.downloadAll(urls.geoipUrl.orEmpty(), urls.geositeUrl.orEmpty())
    val error = result.exceptionOrNull()
    if (error != null) AppLogger.log(LogLevel.Warn, error.message ?: error.toString())
    vm.routingState.value = vm.routingState.value.copy(
        geoDownloading = false,
        geoReady = vm.geo.isReady(),
        geoMessage = if (error != null && !silent) error.message else null,
    )
}

/** UpdateDownloader case 0 on the IO dispatcher, reporting progress; the downloaded file is installed. */
@Suppress("UNCHECKED_CAST")
fun DownloadTask(vm: VpnViewModel, update: UpdateInfo, completion: ContinuationHandle?, kind: Byte): suspend CoroutineScope.() -> Unit = {
    val progress = ProgressListener { p -> vm.updateState.value = vm.updateState.value?.copy(progress = p) }
    try {
        val file = withContext(Dispatchers.IO, UpdateDownloader(vm.updater, update, progress, null, 0) as suspend CoroutineScope.() -> Any?)
        vm.applyUpdateFile(file as File)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        vm.updateState.value = vm.updateState.value?.copy(status = UpdateStatus.Error, message = e.message)
    }
}

/** What MainActivity hands the view model to start a connection (VPN consent first). */
interface ServiceConnector {
    fun connect()
}

/** A failure a user can act on; its message is shown as is. */
class ValidationException(message: String) : Exception(message)

/** The core's log file. */
object CoreLog {
    fun file(context: Context): File = debugLogFile(context)
}

fun AppLogger.warn(message: String) = AppLogger.log(LogLevel.Warn, message)

/** Wall-clock milliseconds. */
object WallClock : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}

/** The app's traffic so far (bytes sent and received by this uid). */
class TrafficSample(@JvmField val upBytes: Long, @JvmField val downBytes: Long)

class SampleSource(@JvmField val kind: Byte) : () -> TrafficSample? {
    override fun invoke(): TrafficSample? {
        val up = TrafficStats.getUidTxBytes(Process.myUid())
        val down = TrafficStats.getUidRxBytes(Process.myUid())
        return if (up < 0L || down < 0L) null else TrafficSample(up, down)
    }
}

/** The traffic ticker's state: when the session started and the last sample with its time. */
class RateTracker(@JvmField val sampler: () -> TrafficSample?) {
    @JvmField var startedAt: Long = 0L
    @JvmField var lastSample: TrafficSample? = null
    @JvmField var lastSampleAt: Long = 0L

    var startTime: Long get() = startedAt; set(value) { startedAt = value }
    var lastSampleTime: Long get() = lastSampleAt; set(value) { lastSampleAt = value }
    val sampleSupplier: () -> TrafficSample? get() = sampler
}

/** The latency prober: runs [block] in [scope]; results by node key. */
class BackgroundWorker(
    @JvmField val scope: CoroutineScope,
    @JvmField val onError: (String) -> Unit,
    @JvmField val block: WorkerBlock,
) {
    @JvmField val results: MutableMap<String, Any?> = LinkedHashMap()
    private var job: Job? = null

    /** One probe round; a call while a round runs is ignored, and a failed round is reported to [onError]. */
    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            try {
                block.run(this@BackgroundWorker)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onError(e.message ?: e.toString())
            }
        }
    }
}

/**
 * A probe round: a timed TCP connect (3 s at most) to every server of the catalog, all at once. A server that answers
 * gets a [CheckSuccess] in the worker's results (the fastest pick reads them) and its time in the node list.
 */
class WorkerBlock(@JvmField val vm: VpnViewModel, completion: ContinuationHandle?) {
    suspend fun run(worker: BackgroundWorker) {
        val nodes = vm.store.subscriptions().flatMap { s -> s.nodes.map { NodeKeys.of(s, it) to it } }
        vm.nodeState.value = vm.nodeState.value.copy(probing = true)
        vm.connectionState.value = vm.connectionState.value.copy(probe = ProbeState.Running)
        try {
            val times = withContext(Dispatchers.IO) {
                nodes.map { (key, node) -> async { key to connectMillis(node.server, node.port) } }.awaitAll()
            }
            worker.results.clear()
            for ((key, millis) in times) if (millis != null) worker.results[key] = CheckSuccess(millis)
            vm.nodeState.value = vm.nodeState.value.copy(latencies = times.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
        } finally {
            vm.nodeState.value = vm.nodeState.value.copy(probing = false)
            vm.connectionState.value = vm.connectionState.value.copy(probe = ProbeState.Idle)
        }
    }

    private fun connectMillis(host: String, port: Int): Long? = try {
        val started = System.nanoTime()
        Socket().use { it.connect(InetSocketAddress(host, port), 3000) }
        (System.nanoTime() - started) / 1_000_000L
    } catch (e: IOException) {
        null
    }
}

// The view model's listeners (nothing registers them).
class ConnectionListener(@JvmField val vm: VpnViewModel)
class StatsListener(@JvmField val vm: VpnViewModel)
class LogListener(@JvmField val vm: VpnViewModel)
class GeoListener(@JvmField val vm: VpnViewModel)
class UpdateListener(@JvmField val vm: VpnViewModel)
class TrafficListener(@JvmField val vm: VpnViewModel)
class NodeListener(@JvmField val vm: VpnViewModel)
class ServiceEventListener(@JvmField val vm: VpnViewModel, @JvmField val kind: Byte)
class SessionListener(@JvmField val vm: VpnViewModel)

/** One step of the rule order ("block", "direct", "proxy") with its label (ActionHandler kind 1). */
class RouteStep(@JvmField val name: String) {
    val label: String get() = ActionHandler(1.toByte()).invoke(name) as String
}

fun RoutingPolicy.routeOrder(): List<RouteStep> = (ruleOrder as List<*>).map { RouteStep(it.toString()) }
