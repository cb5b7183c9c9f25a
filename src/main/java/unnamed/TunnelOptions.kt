package unnamed

import com.torlanex.trusttunnel.CertificateVerificator
import com.torlanex.trusttunnel.VpnClient
import kotlinx.coroutines.delay

/**
 * The VpnClient listener TunnelController creates (`ServiceHub(this, verificator, logger, 21)`): ServiceHub's listener
 * role, whose state reports become this controller's state; reaching Connected tells the service.
 */
fun ServiceHub(controller: TunnelController, verificator: CertificateVerificator, logFile: LogFile?, kind: Int): ServiceHub =
    ServiceHub({ state ->
        controller.state = state
        if (state == VpnClient.STATE_CONNECTED && !controller.stopped) {
            controller.config()
        }
    }, verificator, logFile, kind)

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
