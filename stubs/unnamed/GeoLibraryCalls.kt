// Library calls that the geo-file and routing code (GeoFileUpdater, GeoFileDownloader, GeoDataLoadCoroutine) makes
// under other names: okio (Path, FileSystem, Sink, buffer()), Ktor (HttpStatement, URLBuilder.takeFrom,
// HttpMethod.Get, HttpResponse.status, the engine-capabilities attribute), kotlinx.coroutines (ChannelIterator,
// ChannelResult, ByteReadChannel.readAvailable), each handing on to the real one.
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.plugins.HttpTimeoutCapability
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.takeFrom
import io.ktor.util.AttributeKey
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.readAvailable
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ChannelResult
import okio.BufferedSink
import okio.FileSystem
import okio.Path
import okio.Path.Companion.toPath
import okio.Sink
import okio.Source
import okio.buffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object PathParser {
    @JvmStatic
    fun parse(path: String): Path = path.toPath()
}

object UrlParsing {
    @JvmStatic
    fun takeFrom(builder: URLBuilder, url: String): URLBuilder = builder.takeFrom(url)
}

object EngineKeys {
    @JvmField
    val CAPABILITIES: AttributeKey<MutableMap<HttpClientEngineCapability<*>, Any>> = AttributeKey("EngineCapabilities")
}

object EngineCapability {
    @JvmField
    val KEY: HttpClientEngineCapability<*> = HttpTimeoutCapability
}

object ChannelResults {
    @JvmStatic
    fun getOrNull(result: ChannelResult<Any?>): Any? = result.getOrNull()
}

object ChannelReads {
    @JvmStatic
    fun readAvailable(channel: ByteReadChannel, buffer: ByteArray, length: Int, continuation: Continuation<Any?>): Any? =
        suspend { channel.readAvailable(buffer, 0, length) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** Ktor's HttpStatement(builder, client); the kind byte names the merged class's role. */
fun PreparedRequest(builder: HttpRequestBuilder, client: HttpClient, kind: Byte): HttpStatement = HttpStatement(builder, client)

/** okio's Sink.buffer(). */
fun BufferedFileSink(sink: Sink): BufferedSink = sink.buffer()

val HttpMethod.Companion.GET: HttpMethod get() = HttpMethod.Get

fun HttpResponse.status(): HttpStatusCode = status

fun FileSystem.openSource(path: Path): Source = source(path)

fun Path.parent(): Path? = parent

fun Path.name(): String = name

/** Sink.write(source, byteCount) with the arguments the other way round. */
fun Sink.write(byteCount: Long, source: okio.Buffer) = write(source, byteCount)

/** The suspending ChannelIterator.hasNext() for a caller that passes itself as the continuation. */
fun ChannelIterator<*>.hasNext(continuation: Continuation<Any?>): Any? =
    suspend { hasNext() }.startCoroutineUninterceptedOrReturn(continuation)

val HttpStatusCode.code: Int get() = value

val androidx.lifecycle.Lifecycle.state: androidx.lifecycle.Lifecycle.State get() = currentState

fun kotlinx.coroutines.CoroutineScope.context(): kotlin.coroutines.CoroutineContext = coroutineContext

fun kotlinx.coroutines.CoroutineScope.coroutineContext(): kotlin.coroutines.CoroutineContext = coroutineContext

fun kotlinx.serialization.json.Json.encode(serializer: kotlinx.serialization.KSerializer<Any?>, value: Any?): String =
    encodeToString(serializer, value)

object ContextKeys {
    @JvmField
    val JOB: kotlin.coroutines.CoroutineContext.Key<kotlinx.coroutines.Job> = kotlinx.coroutines.Job
}
