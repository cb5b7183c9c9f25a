/*
 * Creates the tile service under Robolectric and starts it listening. The main looper is drained
 * so that status published through VpnStatusHolder reaches the tile. State and subtitle are
 * checked for the disconnected and connected statuses. Each tap is checked by what it launches: an
 * activity with the connect action while disconnected, or the VPN service with the stop action
 * while connected.
 */
package unnamed

import android.service.quicksettings.Tile
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import ru.sybetec.vpn.android.vpn.SybetecTileService

/** The quick-settings tile: it shows the status while listening; a tap stops or opens the app to connect. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TileTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * VpnStatusHolder is shared across tests, so each test ends by publishing Disconnected again.
     */
    @After
    fun reset() = VpnStatusHolder.publish(VpnStatus.Disconnected, ErrorReason.Idle)

    @Test
    fun showsTheStatusAndATapToggles() {
        val tile = Robolectric.buildService(SybetecTileService::class.java).create().get()
        tile.onStartListening()
        // Status reaches the tile through the main looper, so the looper is drained before each
        // state check.
        ShadowLooper.idleMainLooper()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
        assertEquals("Отключено", tile.qsTile.subtitle)

        tile.onClick()
        // Robolectric records started activities instead of running them. The next one is taken
        // and its action and target are checked.
        val open = shadowOf(app).nextStartedActivity
        assertEquals("ru.sybetec.vpn.action.CONNECT", open.action)
        assertEquals("ru.sybetec.vpn.android.MainActivity", open.component!!.className)

        VpnStatusHolder.publish(VpnStatus.Connected, ErrorReason.Idle)
        ShadowLooper.idleMainLooper()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)
        assertEquals("Подключено", tile.qsTile.subtitle)

        // Once Connected has been shown, the same tap starts the service with the stop action
        // instead of opening the app.
        tile.onClick()
        val stop = shadowOf(app).nextStartedService
        assertEquals("ru.sybetec.vpn.action.STOP", stop.action)
        assertEquals("ru.sybetec.vpn.android.vpn.SybetecVpnService", stop.component!!.className)
        // Counterpart of onStartListening, ending the listening started above.
        tile.onStopListening()
    }
}
