/*
 * Starts a sing-box VPN service on Android from a JSON configuration. The controller-side entry
 * point marks the start in progress, runs `runStart` under `mutex`, then completes or finishes
 * `ownerLock`. The platform-side start rewrites each vless outbound to use resolved server
 * addresses, then creates and starts the service. When `isEditableText()` is true, it waits until
 * the `proxy` outbound passes a check. Any exception after the service object is created closes it
 * and clears `service` before rethrowing.
 */
package unnamed

import android.os.SystemClock
import io.nekohasekai.libbox.Libbox
import io.nekohasekai.libbox.SetupOptions
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

private suspend fun ServiceController.startSingbox(
    config: ServiceConfig,
    args: ServiceArgs,
    packedValue: Long,
    callerScope: CoroutineScope
) {
    // Read once into a local, so the same owner object gets `complete` and `finish` even if
    // `ownerLock` is reassigned while the start runs.
    val owner = ownerLock
    val job = callerScope.coroutineContext.job
    var cancellation: CancellationException? = null
    try {
        // Set before waiting on the mutex, so the flag is also true while this start is queued
        // behind other holders.
        isStarting = true
        mutex.runExclusive(LockPriority.Default) {
            runStart(config, args, packedValue, job)
        }
        // Reached only when `runStart` returns normally; any exception skips straight to the
        // handlers.
        owner.complete()
    } catch (error: CancellationException) {
        // Kept so the `finally` block can pass it to `owner.finish`, then rethrown so the caller's
        // coroutine still sees the cancellation.
        cancellation = error
        throw error
    } finally {
        // The owner is told about a cancellation, other failures finish it with no cause.
        isStarting = false
        owner.finish(cancellation)
        // Cleared on every exit path, whether the start succeeded, failed or was cancelled.
        protectionActive = false
    }
}

private suspend fun SybetecPlatformInterface.startVpnService(
    config: String
) {
    val host = vpnService
    val root = File(host.filesDir, "singbox")
    root.mkdirs()
    Libbox.setup(
        SetupOptions().apply {
            basePath = root.path
            workingPath = root.path
            tempPath = host.cacheDir.path
            logMaxLines = 0L
            oomKillerDisabled = true
            powerReportEnabled = false
        },
    )
    // Throws if the text is not valid JSON or its top level is not an object.
    val parsed = Json.parseToJsonElement(config).jsonObject
    val outbounds = parsed["outbounds"]
    // Decided from the original outbounds before rewriting: true only if some outbound's tag is
    // exactly `proxy`.
    started = outbounds
        ?.jsonArray
        ?.any { value ->
            value.jsonObject["tag"]?.jsonPrimitive?.content == "proxy"
        }
        ?: false
    var safeConfig = config
    if (outbounds != null) {
        val outboundList = outbounds.jsonArray
        // Holds every existing tag, so the member tags generated below never collide with tags
        // already in the config.
        val seen = outboundList
            .mapNotNull { value -> value.jsonObject["tag"]?.jsonPrimitive?.content }
            .toMutableSet()
        val safeOutbounds = buildList<JsonElement> {
            for (value in outboundList) {
                val outbound = value.jsonObject
                // Outbounds of any other type are copied unchanged and keep their order.
                if (outbound["type"]?.jsonPrimitive?.content != "vless") {
                    add(value)
                    continue
                }
                // `getValue` throws if a vless outbound lacks `server` or `tag`.
                val server = outbound.getValue("server").jsonPrimitive.content
                val tag = outbound.getValue("tag").jsonPrimitive.content
                val ips = resolveAddresses(server)
                    .filter(String::isNotBlank)
                    .distinct()
                    .take(16)
                // An unresolvable or empty result aborts the start before any service object
                // exists.
                require(ips.isNotEmpty()) { "Не удалось разрешить адрес VPN-сервера" }
                val patched = outbound.toMutableMap()
                // The server becomes an address literal below, so the domain resolver setting is
                // dropped.
                patched.remove("domain_resolver")
                val tls = outbound["tls"]
                if (tls != null) {
                    val tlsObject = tls.jsonObject
                    // Without this, TLS would name the raw IP; the original host name is kept
                    // unless one is already set.
                    if (tlsObject["server_name"] == null) {
                        patched["tls"] = JsonObject(tlsObject + ("server_name" to JsonPrimitive(server)))
                    }
                }
                if (ips.size == 1) {
                    add(JsonObject(patched + ("server" to JsonPrimitive(ips.single()))))
                } else {
                    // One outbound per resolved address, grouped under the original tag by a urltest outbound.
                    val memberTags = ips.mapIndexed { index, ip ->
                        var memberTag = "$tag-address-$index"
                        // Example: for tag `proxy` with three addresses, the members are
                        // `proxy-address-0`, `-1` and `-2`. If `proxy-address-0` already exists,
                        // it becomes `proxy-address-0-candidate`.
                        while (!seen.add(memberTag)) {
                            memberTag += "-candidate"
                        }
                        add(
                            JsonObject(
                                patched + mapOf(
                                    "server" to JsonPrimitive(ip),
                                    "tag" to JsonPrimitive(memberTag),
                                ),
                            ),
                        )
                        memberTag
                    }
                    // The group takes the original tag, so references to it, including the `proxy`
                    // check below, still resolve.
                    add(
                        buildJsonObject {
                            put("type", "urltest")
                            put("tag", tag)
                            put("outbounds", JsonArray(memberTags.map { JsonPrimitive(it) }))
                            put("url", "https://1.1.1.1/cdn-cgi/trace")
                            put("interval", "5m")
                            put("idle_timeout", "10m")
                            put("tolerance", 150)
                            put("interrupt_exist_connections", false)
                        },
                    )
                }
            }
        }
        // Every other top-level key of the config is kept as parsed.
        safeConfig = JsonObject(parsed + ("outbounds" to JsonArray(safeOutbounds))).toString()
    }
    // Checked before the service is built, so a superseded start creates nothing.
    check(isCurrent()) { "Подключение отменено" }
    val localService = Libbox.newSybetecService(safeConfig, this)
    // Stored before `start()` so the handler below can close it on failure.
    service = localService
    try {
        localService.start()
        if (!safeConfig.isEditableText()) {
            return
        }
        // The 20-second window starts only after `start()` returns.
        val deadline = SystemClock.elapsedRealtime() + 20_000L
        while (true) {
            if (!isCurrent()) {
                throw IllegalStateException("Подключение отменено")
            }
            val result = runCatching {
                // Each attempt may take up to 1.5 s, and failures are captured rather than thrown.
                // Including the 100 ms pause, the loop probes at most until the deadline passes.
                localService.checkOutbound("proxy", 1_500)
            }
            if (result.isSuccess) {
                break
            }
            if (SystemClock.elapsedRealtime() >= deadline) {
                throw IllegalStateException("VPN-сервер не передаёт интернет")
            }
            delay(100L)
        }
    } catch (caught: Exception) {
        // A failure while closing is ignored so that the original exception is the one rethrown.
        runCatching { service?.close() }
        service = null
        throw caught
    }
}

/** Starts the sing-box service with [config] (TunnelStartJob's and RestartServiceBlock's name for the start). */
suspend fun SybetecPlatformInterface.start(config: String) = startVpnService(config)

/** The addresses [host] resolves to (an IP literal is its own address). */
fun resolveAddresses(host: String): List<String> =
    java.net.InetAddress.getAllByName(host).mapNotNull { it.hostAddress }
