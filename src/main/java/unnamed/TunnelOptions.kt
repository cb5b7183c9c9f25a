package unnamed

import com.torlanex.trusttunnel.VpnClient
import kotlinx.coroutines.delay

// TunnelController.start is handed the "core exited" callback as `options`; these are the two waits it runs with it.

/** Waits while the core is still connecting (state 1): it ends connected (2) or disconnected (0). */
suspend fun Options.awaitConnected(controller: TunnelController) {
    while (controller.state == 1 && !controller.stopped) {
        delay(50L)
    }
}

/** Watches the running tunnel until it is stopped; if the core disconnects first, the callback is told. */
suspend fun Options.monitor(controller: TunnelController, client: VpnClient) {
    while (!controller.stopped && controller.state != 0) {
        delay(250L)
    }
    if (!controller.stopped && controller.vpnClient === client) {
        invoke()
    }
}
