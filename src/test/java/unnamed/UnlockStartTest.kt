/*
 * Checks the auto-connect path of a boot before the first unlock: the boot receiver may start only
 * the waiting service, which runs in the foreground and starts nothing while the user stays
 * locked, then after the unlock broadcast starts the VPN service with the boot reason and stops
 * itself.
 */
package unnamed

import android.content.Intent
import android.os.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowVpnService
import ru.sybetec.vpn.android.vpn.StartupReceiver
import ru.sybetec.vpn.android.vpn.SybetecVpnService
import ru.sybetec.vpn.android.vpn.UnlockStartupService

/** Auto-connect before unlock: LOCKED_BOOT_COMPLETED → UnlockStartupService, which connects after the unlock. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class UnlockStartTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun lockedBootWaitsForTheUnlockThenConnectsAndStops() {
        // VpnService.prepare then returns null, which is Android's answer once the user has
        // already allowed the VPN.
        ShadowVpnService.setPrepareResult(null)
        BootFixtures.selectNode(app)
        BootFixtures.settings(app)
        AutoConnectManager.syncBootOptIn(app)
        val users = shadowOf(app.getSystemService(UserManager::class.java))
        users.setUserUnlocked(false)

        StartupReceiver().onReceive(app, Intent(Intent.ACTION_LOCKED_BOOT_COMPLETED))
        // nextStartedService takes the intent off the queue, so the null check below sees only
        // services started after this one.
        val request = shadowOf(app).nextStartedService
        assertEquals(UnlockStartupService::class.java.name, request.component!!.className)
        val controller = Robolectric.buildService(UnlockStartupService::class.java, request).create().startCommand(0, 1)
        val service = controller.get()
        assertEquals(7, shadowOf(service).lastForegroundNotificationId)
        assertNull(shadowOf(app).nextStartedService)

        users.setUserUnlocked(true)
        app.sendBroadcast(Intent(Intent.ACTION_USER_UNLOCKED))
        // The connect may finish on another thread and post back to the main thread, so the main
        // looper is drained every 10 ms for at most 5 seconds until the service has stopped
        // itself.
        val end = System.currentTimeMillis() + 5_000
        while (!shadowOf(service).isStoppedBySelf && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(shadowOf(service).isStoppedBySelf)
        val vpn = shadowOf(app).nextStartedService
        assertEquals(SybetecVpnService::class.java.name, vpn.component!!.className)
        assertEquals("boot", vpn.getStringExtra("automaticReason"))
    }
}
