/*
 * Builds a TOML configuration for a native VPN client from a tunnel request and a routing policy,
 * starts the client on a duplicate of the tun descriptor, and later tears it down. start checks
 * the optional certificate and the rules size, installs a log callback, builds the config text and
 * starts the packet tunnel. It then registers a default-network callback, waits up to 20 seconds
 * in options.awaitConnected, and launches options.monitor in the caller's scope. The volatile
 * flags are read by the callback and the options routines, which receive this controller, and stop
 * sets stopped so that a start still in progress fails.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.os.ParcelFileDescriptor
import com.torlanex.trusttunnel.CertificateVerificator
import com.torlanex.trusttunnel.Logger
import com.torlanex.trusttunnel.VpnClient
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.security.KeyStoreException
import java.security.cert.CertificateFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import ru.sybetec.vpn.android.vpn.SybetecVpnService

class TunnelController(val service: SybetecVpnService, val config: ServiceConfig) {
    @Volatile
    var state = 1

    val connectivityManager = service.getSystemService(ConnectivityManager::class.java)

    @Volatile
    var stopped = false

    @Volatile
    var connected = false

    @Volatile
    var activeNetwork: Network? = null

    var vpnClient: VpnClient? = null

    var tunnelJob: Job? = null

    /**
     * Volatile because stop reads it to close the writer; it stays null when start is given no
     * file.
     */
    @Volatile
    var logFile: LogFile? = null

    /**
     * A single instance per controller, so the callback that start registers is the same object
     * that stop unregisters.
     */
    val networkCallback = DefaultNetworkCallback(this, 1)

    @Throws(IOException::class, KeyStoreException::class)
    suspend fun start(request: TunnelRequest, policy: RoutingPolicy, descriptor: ParcelFileDescriptor, rulesJson: String, file: File?, options: Options, scope: CoroutineScope) {
        if (!VpnClient.supportsNativeRouting()) {
            throw IllegalStateException("Ядро TrustTunnel не поддерживает прямую маршрутизацию")
        } else {
            val verificator = CertificateVerificator()
            val certificate = request.config.certificate
            // A null certificate skips this check. A present one must parse from its UTF-8 text as
            // at least one X.509 certificate: a parse exception becomes null through runCatching
            // and, like an empty result, rejects it.
            if (certificate != null && runCatching {
                val factory = CertificateFactory.getInstance("X.509")
                val input = ByteArrayInputStream(certificate.toByteArray(Charsets.UTF_8))
                factory.generateCertificates(input)
            }.getOrNull().let { it == null || it.isEmpty() }) {
                throw IllegalArgumentException("Некорректный сертификат TrustTunnel")
            } else {
                // With a file, native logs go to a forwarder at debug level; without one, they go
                // to a default callback at error level.
                val logger = if (file != null) LogFile(file) else null
                this.logFile = logger
                Logger.setCallback(if (logger != null) LogForwarder(logger, 1) else DefaultLogCallback(0))
                val serviceHub = ServiceHub(this, verificator, logger, 21)
                val logLevel = if (logger != null) "debug" else "error"
                // The limit counts UTF-16 chars, so a rules string of 16777217 chars throws before
                // any config text is built.
                if (rulesJson.length > 16777216) {
                    throw IllegalArgumentException("Слишком большой набор правил TrustTunnel")
                } else {
                    val rulesLine = "routing_rules_json = " + TomlFormat.quote(rulesJson) + "\n"
                    val tunnelConfig = request.config
                    // Anti-DPI is on if either the server config or the policy asks for it. This
                    // is the only value that changes when the request's config is copied into
                    // endpointConfig.
                    val dpiEnabled = tunnelConfig.antiDpi || policy.dpiFragment
                    val endpointConfig = TunnelConfig(
                        tunnelConfig.hostname,
                        tunnelConfig.addresses,
                        tunnelConfig.username,
                        tunnelConfig.password,
                        tunnelConfig.endpointExtra,
                        tunnelConfig.customSni,
                        tunnelConfig.hasIpv6,
                        tunnelConfig.skipVerification,
                        tunnelConfig.certificate,
                        tunnelConfig.upstreamProtocol,
                        dpiEnabled,
                        tunnelConfig.clientRandom,
                        tunnelConfig.dnsUpstreams
                    )
                    val exclusions = DnsServerList.exclusions
                    // An empty upstream list falls back to the policy's single remote DNS URL, so
                    // [] becomes [policy.remoteDnsUrl].
                    val dnsUpstreams = if (tunnelConfig.dnsUpstreams.isEmpty()) listOf(policy.remoteDnsUrl) else tunnelConfig.dnsUpstreams
                    // Top-level keys must be written before the [endpoint] header, because in TOML
                    // every key after a table header belongs to that table.
                    val header = "loglevel = \"" + logLevel +
                        "\"\nvpn_mode = \"general\"" +
                        "\nkillswitch_enabled = true\n"
                    val sb = StringBuilder(header)
                    sb.append("exclusions = ").append(TomlFormat.array(exclusions)).append("\n")
                    sb.append(rulesLine)
                    sb.append("exclusions_tcp_early_ack_enabled = true\n")
                    sb.append("[endpoint]\n")
                    sb.append("hostname = ").append(TomlFormat.quote(endpointConfig.hostname)).append("\naddresses = ").append(TomlFormat.array(endpointConfig.addresses)).append("\n")
                    sb.append("username = ").append(TomlFormat.quote(endpointConfig.username)).append("\npassword = ").append(TomlFormat.quote(endpointConfig.password)).append("\n")
                    sb.append("upstream_protocol = ").append(TomlFormat.quote(endpointConfig.upstreamProtocol)).append("\nskip_verification = ").append(endpointConfig.skipVerification).append("\n")
                    sb.append("has_ipv6 = ").append(endpointConfig.hasIpv6).append("\nanti_dpi = ").append(endpointConfig.antiDpi).append("\n")
                    sb.append("dns_upstreams = ").append(TomlFormat.array(dnsUpstreams)).append("\n")
                    val finalSni = endpointConfig.customSni
                    // Optional keys are left out entirely when null rather than written as empty
                    // strings.
                    if (finalSni != null) {
                        sb.append("custom_sni = ").append(TomlFormat.quote(finalSni)).append("\n")
                    }
                    val random = endpointConfig.clientRandom
                    if (random != null) {
                        sb.append("client_random = ").append(TomlFormat.quote(random)).append("\n")
                    }
                    val endpointCert = endpointConfig.certificate
                    if (endpointCert != null) {
                        sb.append("certificate = ").append(TomlFormat.quote(endpointCert)).append("\n")
                    }
                    sb.append("[listener.tun]\n")
                    sb.append("mtu_size = 1280\n")
                    // Both the IPv4 and IPv6 default routes are sent into the tun.
                    sb.append("included_routes = [\"0.0.0.0/0\", \"::/0\"]\n")
                    sb.append("excluded_routes = []\n")

                    val configText = sb.toString()
                    val client = VpnClient(configText, serviceHub)
                    this.vpnClient = client
                    VpnClient.setSystemDnsServers(listOf(policy.domesticDnsAddress), null)
                    try {
                        // The tunnel gets a duplicate, which use closes once startPacketTunnel
                        // returns, so the caller's descriptor is not closed here.
                        ParcelFileDescriptor.dup(descriptor.fileDescriptor).use { dupFd ->
                            val startResult = client.startPacketTunnel(dupFd)
                            if (!startResult) {
                                throw IllegalStateException("TrustTunnel не подключился. Проверьте данные сервера.")
                            }
                        }
                        // stop may have run on another thread while the tunnel was starting; this
                        // check turns that into a failed start.
                        if (stopped) {
                            throw IllegalStateException("Подключение отменено")
                        }
                        connected = true
                        activeNetwork = connectivityManager.activeNetwork
                        // The network callback is registered only after connected is true and the
                        // current network has been recorded.
                        connectivityManager.registerDefaultNetworkCallback(networkCallback)
                        // The tunnel has 20 seconds to come up before the start fails.
                        withTimeout(20000L) {
                            options.awaitConnected(this@TunnelController)
                        }
                        // The job is stored so that stop can cancel monitoring.
                        tunnelJob = scope.launch {
                            options.monitor(this@TunnelController, client)
                        }
                    } catch (exception: Exception) {
                        stop()
                        throw exception
                    }
                }
            }
        }
    }

    /**
     * Each release step has its own catch, so a failure in one step does not skip the rest.
     * Unregistering a callback that was never registered throws in Android, and that case is
     * swallowed here. Calling stop twice only repeats these guarded no-ops.
     */
    fun stop() {
        val job = tunnelJob
        if (job != null) {
            job.cancel(null)
        }
        this.tunnelJob = null
        this.stopped = true
        this.connected = false
        try {
            connectivityManager.unregisterNetworkCallback(this.networkCallback)
        } catch (e: Throwable) {
        }
        val vpnClient = this.vpnClient
        if (vpnClient != null) {
            try {
                vpnClient.stop()
            } catch (e: Throwable) {
            }
            try {
                vpnClient.close()
            } catch (e: Throwable) {
            }
        }
        this.vpnClient = null
        val logFile = this.logFile
        if (logFile != null) {
            // The default callback replaces the log forwarder before the writer closes. The lock
            // on logFile serializes the close with any other code that locks the same object.
            Logger.setCallback(DefaultLogCallback(1))
            synchronized(logFile) {
                try {
                    logFile.writer.close()
                } catch (e: Throwable) {
                }
            }
        }
        this.logFile = null
    }
}
