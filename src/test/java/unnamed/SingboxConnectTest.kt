/*
 * Starts `SybetecVpnService` under Robolectric with connect and stop intents, then follows the
 * published status, the foreground notice and the core that `ShadowSybetecService` records.
 * `start` delivers every intent to the first controller it built, as the system reuses a running
 * service, and keeps each new controller. This lets `stopAll` stop every tunnel and reset the
 * shared `VpnStatusHolder` between tests. Loopback sockets that accept and close at once give the
 * node a reachable port, while a freed port gives an unreachable one. `await` drives the main
 * looper while background work runs. The last test runs the reconnect worker on `InstantDelays`
 * and ends it by raising the service's generation.
 */
package unnamed

import android.app.Notification
import android.content.Intent
import java.net.InetAddress
import java.net.ServerSocket
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import ru.sybetec.vpn.android.host.ShadowSybetecService
import ru.sybetec.vpn.android.vpn.SybetecVpnService

/** Connect and disconnect through the sing-box core: the service started with a node, a policy and app rules. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SingboxConnectTest {
    /**
     * Each controller that `start` builds is kept here. Only the first is reused, and `stopAll`
     * stops the tunnel of each one.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val services = ArrayList<ServiceController<SybetecVpnService>>()

    /**
     * A null prepare result means no consent intent is required, so starts proceed unless a test
     * sets another result.
     */
    @Before
    fun grantConsent() = ShadowVpnService.setPrepareResult(null)

    @After
    fun stopAll() {
        services.forEach { it.get().stopTunnel() }
        // `VpnStatusHolder` is shared by all tests, so it is put back to `Disconnected` and `Idle`
        // after each one.
        VpnStatusHolder.publish(VpnStatus.Disconnected, ErrorReason.Idle)
    }

    private fun node(port: Int) = VlessNode("Loopback", "DE", "127.0.0.1", port, "b831381d-6324-4d53-ad4f-8cda48b30811", "",
        TcpTransport.INSTANCE, NoSecurity)

    /** Delivers [intent] to the running service, as the system does, or to a new one. */
    private fun start(intent: Intent, startId: Int): SybetecVpnService {
        // An existing controller gets the new intent, and only when none exists is a service built
        // and created. The caller's startId grows with each delivery (1, then 2).
        val controller = services.firstOrNull()?.withIntent(intent)
            ?: Robolectric.buildService(SybetecVpnService::class.java, intent).create().also { services += it }
        controller.startCommand(0, startId)
        return controller.get()
    }

    /**
     * The node, the policy and the app rules travel as JSON extras. The refusal test breaks each
     * of these extras in turn.
     */
    private fun connectIntent(port: Int) = Intent(app, SybetecVpnService::class.java)
        .putExtra("node", Json.encodeToString(ProxyNode.serializer(), node(port)))
        .putExtra("policy", Json.encodeToString(RoutingPolicy.serializer(),
            RoutingPolicy.copy(RoutingPolicy.DEFAULT, null, listOf("domain:ru"), listOf("10.0.0.0/8"), null, null, null, null, null, false, 1 + 8 + 16 + 32 + 64 + 1024 + 2048)))
        .putExtra("applicationRules", Json.encodeToString(AppRules.serializer(), AppRules(3)))

    /** Lets the main looper and the background jobs run (the looper clock moving with them) until [done]. */
    private fun await(millis: Long, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass moves the looper clock by 100 ms and sleeps 10 ms of wall time, so both
            // posted tasks and background threads advance. It stops at `done` or the deadline.
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    @Test
    fun connectsThroughTheCoreAndStopsOnRequest() {
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { server ->
            Thread { runCatching { while (true) server.accept().close() } }.apply { isDaemon = true }.start()
            val service = start(connectIntent(server.localPort), 1)
            fun notice() = shadowOf(service).lastForegroundNotification?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()
            // Both the `Connected` status and the notice text must be reached. The following
            // assert carries the logger entries as its message, to show why a connect failed.
            await(10_000) { VpnStatusHolder.status.value == VpnStatus.Connected && notice() == "Подключено" }
            assertEquals(AppLogger.entries.value.joinToString("\n"), VpnStatus.Connected, VpnStatusHolder.status.value)
            assertEquals("Подключено", notice())
            // The core is read from the config it actually received, not from one the test builds
            // itself.
            val core = ShadowSybetecService.coreOf(service.tunnelHolder.service)
            val proxy = core.outbound("proxy")
            assertEquals(listOf("vless", "127.0.0.1", "${server.localPort}", "b831381d-6324-4d53-ad4f-8cda48b30811"),
                listOf("type", "server", "server_port", "uuid").map { proxy[it]!!.jsonPrimitive.content })
            val dnsRules = core.config["dns"]!!.jsonObject["rules"]!!.jsonArray
            // The policy's order: proxy domains resolve through "remote", then the direct ones through "domestic".
            assertEquals(listOf("remote", "domestic"), dnsRules.map { it.jsonObject["server"]!!.jsonPrimitive.content })
            assertTrue(core.running && core.tunFd >= 0)

            // Stopping is an intent with the STOP action delivered to the running service.
            // Afterwards the recorded core must no longer run and the tun interface must be gone.
            start(Intent(app, SybetecVpnService::class.java).setAction("ru.sybetec.vpn.action.STOP"), 2)
            await(5_000) { VpnStatusHolder.status.value == VpnStatus.Disconnected }
            assertEquals(VpnStatus.Disconnected, VpnStatusHolder.status.value)
            assertTrue(!core.running)
            assertNull(service.tunInterface)
        }
    }

    @Test
    fun revokeAndDestroyBringTheTunnelDown() {
        ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { server ->
            Thread { runCatching { while (true) server.accept().close() } }.apply { isDaemon = true }.start()
            val service = start(connectIntent(server.localPort), 1)
            await(10_000) { VpnStatusHolder.status.value == VpnStatus.Connected }
            val revoked = ShadowSybetecService.coreOf(service.tunnelHolder.service)
            // `onRevoke` is called directly. The core recorded before it must end stopped.
            service.onRevoke()
            await(5_000) { VpnStatusHolder.status.value == VpnStatus.Disconnected }
            assertEquals(VpnStatus.Disconnected, VpnStatusHolder.status.value)
            assertTrue(!revoked.running)

            // The same service is connected again with startId 2, so the destroy case runs on a
            // new core.
            start(connectIntent(server.localPort), 2)
            await(10_000) { VpnStatusHolder.status.value == VpnStatus.Connected }
            val destroyed = ShadowSybetecService.coreOf(service.tunnelHolder.service)
            // Destroying through the controller runs the service's `onDestroy`, which must stop
            // the core and drop the tun interface.
            services[0].destroy()
            await(5_000) { VpnStatusHolder.status.value == VpnStatus.Disconnected && service.tunInterface == null }
            assertEquals(VpnStatus.Disconnected, VpnStatusHolder.status.value)
            assertTrue(!destroyed.running)
            assertNull(service.tunInterface)
        }
    }

    @Test
    fun unreachableServerEndsInAnErrorStatus() {
        // The port is taken from a socket closed at once, so nothing listens there. The wait is
        // longer (15 s) because the connect ends in `Failed` only after trying.
        val port = ServerSocket(0, 50, InetAddress.getLoopbackAddress()).use { it.localPort }
        val service = start(connectIntent(port), 1)
        await(15_000) { VpnStatusHolder.status.value == VpnStatus.Failed && service.tunInterface == null }
        assertEquals(VpnStatus.Failed, VpnStatusHolder.status.value)
        assertEquals("VPN-сервер не передаёт интернет", VpnStatusHolder.message.value)
        // A failed connect must leave neither a tunnel holder nor a tun interface behind.
        assertNull(service.tunnelHolder)
        assertNull(service.tunInterface)
    }

    @Test
    fun startsWithoutWhatTheTunnelNeedsAreRefused() {
        // Each pair holds an intent missing or breaking one input, with its expected message. The
        // first has no node, the second a node JSON of an unknown type, and the third app rules
        // given as an array.
        val refusals = listOf(
            Intent(app, SybetecVpnService::class.java) to "Сервер не выбран",
            connectIntent(1).putExtra("node", "{\"type\":\"nothing\"}") to "Не удалось прочитать данные сервера",
            connectIntent(1).putExtra("applicationRules", "[1]") to "Не удалось прочитать выбор приложений. Выберите режим заново.",
        )
        for ((intent, message) in refusals) {
            start(intent, 1)
            await(2_000) { VpnStatusHolder.message.value == message }
            assertEquals(message, VpnStatusHolder.message.value)
            assertEquals(VpnStatus.Failed, VpnStatusHolder.status.value)
            // The status is reset between cases, so each wait sees only its own message.
            VpnStatusHolder.publish(VpnStatus.Disconnected, ErrorReason.Idle)
        }
        // Without the user's VPN consent the service cannot ask for it and gives up.
        ShadowVpnService.setPrepareResult(Intent())
        // The message is asserted right after `start`, without waiting, so the consent refusal is
        // published during the start command itself.
        start(connectIntent(1), 2)
        assertEquals("Разрешение VPN не выдано. Подключитесь из приложения.", VpnStatusHolder.message.value)
        assertNull(services[0].get().tunInterface)
    }

    /** Runs coroutines on one thread and lets every delay pass at once (the supervisor's 5–60 s waits). */
    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    private class InstantDelays : kotlinx.coroutines.CoroutineDispatcher(), kotlinx.coroutines.Delay {
        /**
         * One thread runs both dispatched blocks and delay resumptions, so they never run at the
         * same time.
         */
        val executor: java.util.concurrent.ExecutorService = java.util.concurrent.Executors.newSingleThreadExecutor()

        override fun dispatch(context: kotlin.coroutines.CoroutineContext, block: Runnable) = executor.execute(block)

        /**
         * Every delay, whatever its length, resumes after a 20 ms sleep on the executor. That
         * sleep also holds back other blocks queued behind it.
         */
        override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: kotlinx.coroutines.CancellableContinuation<Unit>) =
            executor.execute { Thread.sleep(20); continuation.resumeWith(Result.success(Unit)) }
    }

    @Test
    fun supervisorFollowsTheNetworkAndRestartsAStalledCore() {
        var server = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        val port = server.localPort
        fun accept(socket: ServerSocket) = Thread { runCatching { while (true) socket.accept().close() } }.apply { isDaemon = true }.start()
        accept(server)
        val service = start(connectIntent(port), 1)
        await(10_000) { VpnStatusHolder.status.value == VpnStatus.Connected }
        // The holder and its first core are kept to show later that a restart replaced the core
        // inside the same holder.
        val platform = service.tunnelHolder
        val firstCore = platform.service
        val connectivity = shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java))
        val dispatcher = InstantDelays()
        // The worker is given the current generation, the service, the holder and the running
        // core's config text. Raising the generation later ends it.
        val worker = VpnReconnectWorker(service.generation.get(), service, platform,
            ShadowSybetecService.coreOf(firstCore).config.toString())
        // The default network is turned off before the worker launches, so its first check finds
        // no network.
        connectivity.setDefaultNetworkActive(false)
        val supervision = kotlinx.coroutines.CoroutineScope(dispatcher).launch { worker.invoke(this) }
        try {
            // No network: Connecting, waiting on the network.
            await(5_000) { VpnStatusHolder.reason.value == ErrorReason.Network }
            assertEquals(VpnStatus.Connecting, VpnStatusHolder.status.value)
            connectivity.setDefaultNetworkActive(true)
            await(5_000) { VpnStatusHolder.status.value == VpnStatus.Connected }
            assertEquals(VpnStatus.Connected, VpnStatusHolder.status.value)

            // The server stops answering: after three failed checks the core is restarted.
            server.close()
            await(5_000) { VpnStatusHolder.reason.value == ErrorReason.Internet }
            assertEquals(VpnStatus.Connecting, VpnStatusHolder.status.value)
            // The same port is bound again with `reuseAddress`, because the node still points at
            // it and the old socket on it was just closed.
            server = ServerSocket().apply { reuseAddress = true; bind(java.net.InetSocketAddress(InetAddress.getLoopbackAddress(), port)) }
            accept(server)
            await(10_000) { VpnStatusHolder.status.value == VpnStatus.Connected }
            assertEquals(VpnStatus.Connected, VpnStatusHolder.status.value)
            // After the restart the holder holds a different, non-null core.
            assertTrue(platform.service != null && platform.service !== firstCore)
        } finally {
            // A newer generation ends the supervisor at its next check.
            service.generation.incrementAndGet()
            // Waits until the raised generation ends the supervising coroutine. Only then are the
            // socket and the executor's thread shut down.
            await(5_000) { supervision.isCompleted }
            server.close()
            dispatcher.executor.shutdown()
        }
    }
}
