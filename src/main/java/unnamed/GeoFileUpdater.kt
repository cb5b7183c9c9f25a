/*
 * Holds either a geo-data downloader (kind 0) or an HTTP request's data (kind 1), and each field's
 * meaning is set by the constructor used. setRemoteHashes stores the expected sources and a
 * checksum, and needsUpdate compares them with sources.sha256 and the .dat files in the geo
 * directory. downloadAll runs the download job while holding the lock. fetchGeoFile saves one
 * HTTPS GET response to a file and deletes the file on failure.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import okio.Buffer
import okio.FileSystem
import okio.Path

/**
 * Shared holder: with [kind] 0 it downloads and checks the geoip/geosite files,
 * with [kind] 1 it carries the data of an HTTP request.
 */
class GeoFileUpdater {

    /**
     * Members cast fields without checking this tag, so the downloader methods only work on a kind
     * 0 instance.
     */
    val kind: Byte
    val clientOrUrl: Any
    val fileSystemOrMethod: Any
    val geoDirOrHeaders: Any
    var checksumOrBody: Any?
    val taskOrExecutionContext: Any
    val lockOrAttributes: Any
    /**
     * Holds the expected source names in kind 0, and the capability keys (or an empty set) in kind
     * 1.
     */
    var sourcesOrCapabilities: Set<*>

    constructor(scope: HttpClient, markerFile: FileSystem, geoDir: String) {
        kind = 0
        val handler = TaggedHandler(19.toByte())
        clientOrUrl = scope
        fileSystemOrMethod = markerFile
        geoDirOrHeaders = geoDir
        checksumOrBody = null
        taskOrExecutionContext = handler
        lockOrAttributes = ConnectionJob()
        sourcesOrCapabilities = setOf("geoip", "geosite")
    }

    constructor(
        url: Url,
        method: HttpMethod,
        headers: Headers,
        body: OutgoingContent,
        executionContext: Job,
        attributes: Attributes
    ) {
        kind = 1
        clientOrUrl = url
        fileSystemOrMethod = method
        geoDirOrHeaders = headers
        checksumOrBody = body
        taskOrExecutionContext = executionContext
        lockOrAttributes = attributes
        val map = attributes.getOrNull(EngineKeys.CAPABILITIES) as Map<*, *>?
        sourcesOrCapabilities = map?.keys ?: emptySet<Any?>()
    }

    companion object {
        @JvmStatic
        fun computeHash(geoipUrl: String, geositeUrl: String): String {
            // The newline keeps ("ab", "c") and ("a", "bc") from hashing the same text.
            val input = "$geoipUrl\n$geositeUrl"
            return Bytes.fromUtf8(input).digest("SHA-256").hex()
        }
    }

    val cacheFile: Path
        get() {
            return PathParser.parse(geoDirOrHeaders as String)
        }

    val attributeValue: Any?
        get() {
            // Kind 1 only; this is null when the capability map or its entry is missing.
            val map = (lockOrAttributes as Attributes).getOrNull(EngineKeys.CAPABILITIES) as Map<*, *>?
            return map?.get(EngineCapability.KEY)
        }

    // sources.sha256 holds the checksum on its first line and the comma-separated sources on its third.
    fun needsUpdate(): Boolean {
        // Returns true only when a checksum is set, the file's first line equals it, the third
        // line lists every source, and each source's .dat file is larger than 8 bytes.
        val checksum = checksumOrBody as String? ?: return false
        if (readSourceList().firstOrNull() != checksum) {
            return false
        }
        val sources = sourcesOrCapabilities
        // Rereads the file for each source; a missing third line becomes an empty string, so every
        // source fails the check.
        val hasSources = sources.all { source ->
            (readSourceList().getOrNull(2) ?: "").split(",").contains(source as String)
        }
        if (!hasSources) {
            return false
        }
        val datFiles = sources.map { source -> cacheFile.resolve("$source.dat") }
        // Reached only when there are no sources, which pass the checks above vacuously.
        if (datFiles.isEmpty()) {
            return true
        }
        val allPresent = datFiles.all { datFile ->
            val size = runCatching {
                val file = (fileSystemOrMethod as FileSystem).metadataOrNull(datFile)
                    ?: throw FileNotFoundException("no such file: $datFile")
                file.size ?: 0L
            }.getOrDefault(0L)
            size > 8L
        }
        return allPresent
    }

    /**
     * Any failure to open, read or close the file yields an empty list.
     */
    fun readSourceList(): List<String> {
        return runCatching {
            val input = (fileSystemOrMethod as FileSystem).openSource(cacheFile.resolve("sources.sha256"))
            val buffer = Buffer()
            var text: String? = null
            var thrown: Throwable? = null
            try {
                buffer.writeAll(input)
                text = buffer.readUtf8()
            } catch (t: Throwable) {
                thrown = t
            }
            // Runs even after a read error; a close error is then suppressed under it, or thrown
            // alone if reading succeeded.
            try {
                input.close()
                buffer.clear()
            } catch (t: Throwable) {
                if (thrown == null) thrown = t else thrown.addSuppressed(t)
            }
            if (thrown != null) {
                throw thrown
            }
            text!!.lines()
        }.getOrDefault(emptyList())
    }

    fun setRemoteHashes(geoipHash: String?, geositeHash: String?, sources: Set<String>) {
        sourcesOrCapabilities = sources
        val hashMap = mapOf("geoip" to geoipHash, "geosite" to geositeHash)
        // Needs at least one source, each with a non-blank hash, and any name other than geoip or
        // geosite maps to null. For example, sources {geoip} with geoipHash "x" and geositeHash
        // null hashes "x" together with an empty string.
        checksumOrBody = if (sources.isNotEmpty() && sources.all { !hashMap[it].isNullOrBlank() }) {
            computeHash(geoipHash ?: "", geositeHash ?: "")
        } else {
            null
        }
    }

    /**
     * Cancellation is rethrown so it propagates, other exceptions become a failed Result, and the
     * lock is released either way.
     */
    suspend fun downloadAll(geoipUrl: String, geositeUrl: String): Result<Unit> {
        return try {
            val lock = lockOrAttributes as ConnectionJob
            lock.lock()
            try {
                CoroutineTools.withContext(Dispatching.BACKGROUND, GeoDownloadJob(this, geoipUrl, geositeUrl, null))
            } finally {
                lock.unlock(null)
            }
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
    }

    suspend fun fetchGeoFile(url: String, destination: Path) {
        // The scheme is matched case-insensitively; other schemes are reported and nothing is
        // fetched.
        if (!url.startsWith("https://", ignoreCase = true)) {
            Errors.invalidArgument("Ссылка на гео-файл должна быть HTTPS")
            return
        }

        try {
            val client = clientOrUrl as HttpClient
            val builder = HttpRequestBuilder()
            UrlParsing.takeFrom(builder.url, url)
            builder.method = HttpMethod.GET
            // Streams the GET response into destination through the download block.
            PreparedRequest(builder, client, 13.toByte()).execute(DownloadToFileBlock(this, destination, null))
        } catch (e: Exception) {
            // Remove a partially written file
            (fileSystemOrMethod as FileSystem).delete(destination)
            throw e
        }
    }

    override fun toString(): String {
        return when (kind.toInt()) {
            1 -> "HttpRequestData(url=" + (clientOrUrl as Url) + ", method=" + (fileSystemOrMethod as HttpMethod) + ")"
            else -> super.toString()
        }
    }
}
