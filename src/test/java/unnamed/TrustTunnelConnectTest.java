package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlinx.serialization.json.Json;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowVpnService;

import ru.sybetec.vpn.android.host.TrustTunnelEndpoint;
import ru.sybetec.vpn.android.vpn.SybetecVpnService;

/** A tt:// link read by ProxyLinkParser and sent to SybetecVpnService as VpnViewModel.connect sends a node. */
@RunWith(RobolectricTestRunner.class)
public class TrustTunnelConnectTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by connect and used by the stop intent and by the cleanup, so each test calls connect
     * first.
     */
    private ServiceController<SybetecVpnService> service;

    @Before
    public void grantConsent() {
        // A null prepare result makes the shadow VpnService report consent as already given, so no
        // permission screen is needed.
        ShadowVpnService.setPrepareResult(null);
    }

    @After
    public void stopTunnel() {
        // Stops the tunnel and resets the shared status holder, so the next test starts from
        // Disconnected.
        service.get().stopTunnel();
        VpnStatusHolder.publish(VpnStatus.Disconnected, ErrorReason.Idle);
    }

    private ServiceController<SybetecVpnService> connect(String link) {
        ProxyNode node = ProxyLinkParser.parse(link);
        // Each extra is a JSON string produced by the model's own serializer with the default Json
        // instance.
        Intent intent = new Intent(app, SybetecVpnService.class)
                .putExtra("node", Json.Default.encodeToString(ProxyNode.Companion.serializer(), node))
                .putExtra("policy", Json.Default.encodeToString(RoutingPolicy.Companion.serializer(), RoutingPolicy.DEFAULT))
                .putExtra("applicationRules", Json.Default.encodeToString(AppRules.Companion.serializer(), new AppRules(3)));
        // create followed by startCommand with flags 0 and start id 1 delivers the intent the way
        // a real start would.
        service = Robolectric.buildService(SybetecVpnService.class, intent).create().startCommand(0, 1);
        return service;
    }

    /**
     * Checks up to 500 times, each time draining 100 ms of main-looper time and sleeping 10 ms.
     * The final assertion makes a timeout fail the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void connectsThroughTheLinkAndStops() throws Exception {
        try (TrustTunnelEndpoint endpoint = new TrustTunnelEndpoint("user", "secret")) {
            connect(endpoint.link().toString());
            await(() -> VpnStatusHolder.status.getValue() == VpnStatus.Connected);
            // Exactly one tunnel was opened at the endpoint.
            assertEquals(1, endpoint.tunnels.get());

            // The stop request goes to the same service instance as start id 2.
            service.withIntent(new Intent(app, SybetecVpnService.class).setAction("ru.sybetec.vpn.action.STOP")).startCommand(0, 2);
            // Waits for both the status and the endpoint's ended count, since either may settle
            // first.
            await(() -> VpnStatusHolder.status.getValue() == VpnStatus.Disconnected && endpoint.ended.get() == 1);
        }
    }

    @Test
    public void reportsTheEndpointGoingAway() throws Exception {
        try (TrustTunnelEndpoint endpoint = new TrustTunnelEndpoint("user", "secret")) {
            connect(endpoint.link().toString());
            await(() -> VpnStatusHolder.status.getValue() == VpnStatus.Connected);
            // The core reports the lost tunnel, the controller's monitor tells the service.
            endpoint.hangUp();
            await(() -> VpnStatusHolder.status.getValue() == VpnStatus.Failed);
            // The holder's message carries the text for a dropped connection.
            assertEquals("Соединение прервано", VpnStatusHolder.message.getValue());
        }
    }

    @Test
    public void refusesABrokenCertificate() throws Exception {
        try (TrustTunnelEndpoint endpoint = new TrustTunnelEndpoint("user", "secret")) {
            // A DER SEQUENCE that is no certificate: the link reads, the connect is refused.
            connect(endpoint.link().bytes(8, new byte[]{0x30, 0x03, 0x02, 0x01, 0x01}).toString());
            await(() -> VpnStatusHolder.status.getValue() == VpnStatus.Failed);
            assertEquals("Некорректный сертификат TrustTunnel", VpnStatusHolder.message.getValue());
            // No tunnel reached the endpoint, so the bad certificate was refused before
            // connecting.
            assertEquals(0, endpoint.tunnels.get());
        }
    }
}
