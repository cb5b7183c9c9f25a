/*
 * Starts the VPN tunnel for one session while holding the service's lock, and drops the request if
 * a newer session has replaced it. It stops any previous tunnel, builds the TUN interface and
 * drops geo rules whose .dat files are missing. It then starts one of two cores. A TrustTunnel
 * node gets a TrustTunnelController that is given the interface and in-memory geo JSON. Any other
 * node gets a BoxPlatformInterface on the interface's fd, a sing-box config that points to geo
 * JSON files on disk, and a supervising coroutine. Any exception inside runCatching stops the
 * tunnel again, and the error is reported only if the session is still current.
 */
package unnamed

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import ru.sybetec.vpn.android.vpn.SybetecVpnService
import java.io.File

/**
 * Implements a suspending function type that takes a CoroutineScope; invoke ignores that scope and
 * does all its work through the service's own members.
 */
internal class TunnelStartJob(
    private val service: SybetecVpnService,
    private val sessionId: Long,
    private val tunnelSpec: TunnelSpec,
    private val node: TunnelNode,
    private val routingConfig: RoutingPolicy,
    private val geoRulesEnabled: Boolean,
    private val persistentTun: Boolean,
    private val rawConfig: String?,
) : suspend (CoroutineScope) -> Unit {
    /** The service's form: the start job as a coroutine block (the last argument, a continuation, is unused). */
    constructor(service: SybetecVpnService, sessionId: Long, tunnelSpec: TunnelSpec, node: TunnelNode, routingConfig: RoutingPolicy,
                geoRulesEnabled: Boolean, persistentTun: Boolean, rawConfig: String?, completion: kotlin.coroutines.Continuation<*>?) :
        this(service, sessionId, tunnelSpec, node, routingConfig, geoRulesEnabled, persistentTun, rawConfig)

    override suspend operator fun invoke(scope: CoroutineScope) {
        with(service) {
            lock.withLock {
                // The generation check runs under the lock, so two start jobs never interleave and
                // a superseded one does nothing.
                if (sessionId != generation.get()) return

                // The old tunnel is stopped before the new interface is built, so the service only
                // ever holds the newest one.
                stopTunnel()
                val result = runCatching {
                    VpnStatusHolder.setState(VpnStatus.Connecting, ErrorReason.Tunnel)

                    // A null interface is turned into an exception by error(), so the failure path
                    // handles it.
                    val tunMtu = if (node is TrustTunnelNode) 1280 else 1500
                    val newTun = buildVpnInterface(tunnelSpec, tunMtu)
                        ?: error("Система не выдала интерфейс VPN")
                    tunInterface = newTun
                    VpnStatusHolder.currentSpec.value = tunnelSpec
                    AppLogger.log(LogLevel.Info, "Интерфейс поднят, узел «${node.name}»")
                    VpnStatusHolder.setState(VpnStatus.Connecting, ErrorReason.Core)

                    val geoDir = File(filesDir, "geo")
                    // Each rule id is cut at its first ':' to name its file, so geoip:ru, geoip:us
                    // and geosite:ads mean checking geoip.dat and geosite.dat, each of which must
                    // be larger than 8 bytes. An empty list passes because all() over nothing is
                    // true.
                    val referencedGeo = NetworkUtils.referencedGeoRules(routingConfig)
                    // Geo rules are used only when every referenced .dat file has been downloaded
                    val geoComplete = (referencedGeo.isEmpty() || geoRulesEnabled) &&
                        referencedGeo.map { "${it.substringBefore(':')}.dat" }.distinct()
                            .all { File(geoDir, it).length() > 8L }
                    // When the check fails, all six direct, proxy and block lists go through
                    // withoutGeoRules, and every other field of the policy is kept by copy.
                    val effectiveRouting = if (geoComplete) routingConfig else routingConfig.copy(
                        directDomains = routingConfig.withoutGeoRules(routingConfig.directDomains),
                        directIps = routingConfig.withoutGeoRules(routingConfig.directIps),
                        proxyDomains = routingConfig.withoutGeoRules(routingConfig.proxyDomains),
                        proxyIps = routingConfig.withoutGeoRules(routingConfig.proxyIps),
                        blockDomains = routingConfig.withoutGeoRules(routingConfig.blockDomains),
                        blockIps = routingConfig.withoutGeoRules(routingConfig.blockIps)
                    )
                    // Without persistentTun, the debug log from an earlier run is deleted; with
                    // it, the branch below writes the file again with a fresh header.
                    if (!persistentTun) debugLogFile(service).delete()

                    if (!geoComplete) AppLogger.log(
                        LogLevel.Warn, "Гео-списки ещё не скачаны: правила geoip/geosite пропущены"
                    )

                    if (node is TrustTunnelNode) {
                        // The callback passes this sessionId and rawConfig to
                        // onTrustTunnelConnected, so the connection can finish after this job has
                        // returned.
                        val controller = TrustTunnelController(service) {
                            onTrustTunnelConnected(sessionId, rawConfig)
                        }
                        trustTunnelController = controller
                        // Each rule id reads its whole .dat file again, and the results stay in
                        // memory, keyed by rule id.
                        val geoAssets = NetworkUtils.referencedGeoRules(effectiveRouting).associateWith { ruleId ->
                            NetworkUtils.geoRuleToJson(
                                ruleId,
                                File(
                                    geoDir,
                                    if (ruleId.startsWith("geoip:")) "geoip.dat" else "geosite.dat"
                                ).readBytes()
                            )
                        }
                        // The two calls clear read and write for everyone and then grant them to
                        // the owner only, so the log is private to the app; the sing-box branch
                        // does the same.
                        val debugLog = if (persistentTun) debugLogFile(service).apply {
                            parentFile?.mkdirs(); writeText(debugLogHeader(service, "TrustTunnel native TUN"))
                            setReadable(false, false); setReadable(true, true)
                            setWritable(false, false); setWritable(true, true)
                        } else null
                        val tunConfig = CommonHelpers.buildTrustTunnelRouting(effectiveRouting, geoAssets)
                        // When the core exits, onCoreExited is called with this job's sessionId,
                        // which lets the service tell it apart from later sessions.
                        controller.start(
                            node,
                            effectiveRouting,
                            newTun,
                            tunConfig,
                            debugLog,
                            { onCoreExited(sessionId) },
                            serviceScope
                        )
                        AppLogger.log(LogLevel.Info, "TrustTunnel: прямой пакетный туннель готов")
                    } else {
                        val fd = newTun.fd
                        val controller = BoxPlatformInterface(service, fd) { onCoreExited(sessionId) }
                        singboxController = controller
                        // Unlike the TrustTunnel branch, each rule is written to its own JSON
                        // file, and the config gets a map from tag to file path.
                        val geoAssets = NetworkUtils.referencedGeoRules(effectiveRouting).associate { ruleId ->
                            val tag = SingboxConfigBuilder.ruleSetTag(ruleId)
                            val source = File(
                                geoDir,
                                if (ruleId.startsWith("geoip:")) "geoip.dat" else "geosite.dat"
                            )
                            // Any character other than a letter, a digit, '_' or '-' becomes '_',
                            // so a tag like a:b.c becomes the file a_b_c.json.
                            val safeTag = tag.replace("[^a-zA-Z0-9_-]".toRegex(), "_")
                            val asset = File(geoDir, "$safeTag.json")
                            asset.writeText(NetworkUtils.geoRuleToJson(ruleId, source.readBytes()))
                            tag to asset.path
                        }
                        // config is a var because persistent mode rewrites its log section.
                        var config = SingboxConfigBuilder.buildSingboxConfig(node, effectiveRouting, geoAssets)
                        if (persistentTun) {
                            val debugLog = debugLogFile(service)
                            debugLog.parentFile?.mkdirs()
                            debugLog.writeText(debugLogHeader(service, "sing-box-lx"))
                            debugLog.setReadable(false, false); debugLog.setReadable(true, true)
                            debugLog.setWritable(false, false); debugLog.setWritable(true, true)
                            // Route the core's own log into the debug file
                            val settings = json.parseToJsonElement(config).jsonObject.toMutableMap()
                            settings["log"] = buildJsonObject {
                                put("level", "debug")
                                put("output", debugLog.absolutePath)
                                put("timestamp", true)
                            }
                            config = JsonObject(settings).toString()
                        }
                        // The core starts on the IO dispatcher while the lock is still held. The
                        // supervising coroutine runs on serviceScope, so it outlives this job.
                        withContext(Dispatchers.IO) { controller.start(config) }
                        singboxJob = serviceScope.launch(Dispatchers.IO) {
                            superviseCore(sessionId, controller, config)
                        }
                    }

                    // A newer session may have started while the core was launching. Throwing
                    // sends this case to onFailure, which stops the tunnel but reports nothing,
                    // because the session is no longer current.
                    if (sessionId != generation.get()) {
                        throw IllegalStateException("Подключение отменено")
                    }
                    val trustTunnel = trustTunnelController
                    // A controller whose state is 0 at this point counts as a failed start.
                    if (trustTunnel != null && trustTunnel.state == 0) {
                        throw IllegalStateException("Соединение TrustTunnel завершилось")
                    }
                    // tunnelStarted is set only after every step above has succeeded.
                    tunnelStarted = true
                }

                result.onSuccess {
                    // The state is checked again here because the TrustTunnel callback could have
                    // run after the check inside the block.
                    if (sessionId == generation.get()) {
                        val trustTunnel = trustTunnelController
                        if (trustTunnel != null && trustTunnel.state == 0) {
                            VpnStatusHolder.reportError("Соединение TrustTunnel завершилось")
                            stopAndReport(true)
                        } else {
                            val current = trustTunnelController
                            // The sing-box path finds no controller and counts as ready at once. A
                            // TrustTunnel controller in any state other than 2 leaves the status
                            // at Connecting with reason Core, and onTunnelConnected is not called
                            // from here.
                            val coreReady = current == null || current.state == 2
                            if (coreReady) onTunnelConnected(rawConfig)
                            AppLogger.log(
                                LogLevel.Info,
                                if (coreReady) "Ядро туннеля запущено" else "Ожидание соединения TrustTunnel"
                            )
                            val status = if (coreReady) VpnStatus.Connected else VpnStatus.Connecting
                            VpnStatusHolder.setState(status, if (coreReady) ErrorReason.Idle else ErrorReason.Core)
                            updateStatus(status)
                        }
                    }
                }
                result.onFailure { error ->
                    stopTunnel()
                    if (sessionId == generation.get()) {
                        Log.e("ExampleTunnel", "запуск туннеля не удался", error)
                        AppLogger.log(
                            LogLevel.Error,
                            error.message ?: "Не удалось запустить туннель"
                        )
                        // When the exception has no message, the same fallback text is used for
                        // both the log and the reported error.
                        VpnStatusHolder.reportError(error.message ?: "Не удалось запустить туннель")
                        stopAndReport(true)
                    }
                }
            }
        }
    }
}
