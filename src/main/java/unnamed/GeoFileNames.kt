package unnamed

import kotlinx.coroutines.CoroutineScope
import io.ktor.client.statement.HttpResponse
import okio.Path
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * The names VpnViewModel, GeoDataLoadCoroutine and GeoFileDownloader use for GeoFileUpdater's members (kind 0, the
 * geo files), joined to the members it has.
 */

/** The file system the geo files live on. */
val GeoFileUpdater.storage: Any get() = fileSystemOrMethod

val GeoFileUpdater.fileStore: Any get() = fileSystemOrMethod

/** The geo directory, `filesDir/geo`. */
fun GeoFileUpdater.getCacheFile(): Path = cacheFile

/** The geo tags the selected rules use ("geoip", "geosite"); only their files are downloaded. */
@Suppress("UNCHECKED_CAST")
val GeoFileUpdater.categories: Set<String> get() = sourcesOrCapabilities as Set<String>

/** Milliseconds since the epoch; written as the second line of `sources.sha256`. */
val GeoFileUpdater.stampSupplier: Any get() = taskOrExecutionContext

val GeoFileUpdater.clock: Any get() = taskOrExecutionContext

/** The digest of the selected sources, or null when a needed source has no URL. */
val GeoFileUpdater.sourceKey: Any? get() = checksumOrBody

/** Also makes these the files the route check reads geosite tags from (DomainRules). */
fun GeoFileUpdater.configure(geoipUrl: String?, geositeUrl: String?, tags: Set<String>) {
    setRemoteHashes(geoipUrl, geositeUrl, tags)
    DomainRules.geoFiles = this
}

/** Whether the files on disk were downloaded from the selected sources and are all there. */
fun GeoFileUpdater.isReady(): Boolean = needsUpdate()

/** The lines of `sources.sha256`: digest, download time, file names. */
fun GeoFileUpdater.stampLines(): List<String> = readSourceList()

fun GeoFileUpdater.Companion.sourcesDigest(geoipUrl: String, geositeUrl: String): String = computeHash(geoipUrl, geositeUrl)

/** The suspending fetchGeoFile for a caller that passes itself as the continuation. */
fun GeoFileUpdater.fetchGeoFile(url: String, destination: Path, continuation: Continuation<Any?>): Any? =
    suspend { fetchGeoFile(url, destination) }.startCoroutineUninterceptedOrReturn(continuation)

/** GeoDataLoadCoroutine case 1 as the block of withContext. */
@Suppress("UNCHECKED_CAST")
fun GeoDownloadJob(updater: GeoFileUpdater, geoipUrl: String, geositeUrl: String, completion: Continuation<Any?>?) =
    GeoDataLoadCoroutine(updater, geoipUrl, geositeUrl, completion) as suspend CoroutineScope.() -> Any?

/** GeoFileDownloader kind 0 as the block of HttpStatement.execute. */
@Suppress("UNCHECKED_CAST")
fun DownloadToFileBlock(updater: GeoFileUpdater, destination: Path, completion: Continuation<Any?>?) =
    GeoFileDownloader(updater, destination, completion) as suspend (HttpResponse) -> Any?
