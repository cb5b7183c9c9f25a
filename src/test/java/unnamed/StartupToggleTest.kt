/*
 * Drives the suspend block behind the boot-connect setting directly and checks the three places it
 * writes. Those places are the enabled state of StartupReceiver in the package manager, a flag in
 * the main preferences and a flag in device-protected storage. The second test hands the block a
 * context whose main preferences refuse to commit. It then expects an exception, with all three
 * places still holding the state from before the call.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.ContextWrapper
import android.content.SharedPreferences
import android.content.pm.PackageManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.sybetec.vpn.android.vpn.StartupReceiver

/** The "connect after reboot" setting: the receiver component and both stored flags, rolled back on failure. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StartupToggleTest {
    private val app = RuntimeEnvironment.getApplication()
    private val receiver = ComponentName(app, StartupReceiver::class.java)

    /**
     * Builds StartupSuspendLambda with the context and the wanted value, then invokes it as a
     * coroutine-scope block. runBlocking holds the test thread until the block finishes or throws.
     * The third argument is passed as null.
     */
    private fun toggle(context: Context, enabled: Boolean) {
        @Suppress("UNCHECKED_CAST")
        runBlocking { (StartupSuspendLambda(context, enabled, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)(this) }
    }

    private fun state() = app.packageManager.getComponentEnabledSetting(receiver)
    private fun saved() = app.getSharedPreferences("sybetec", 0).getBoolean("startup.android.boot.v1", false)
    /**
     * Read through a device-protected storage context, which is the store Android keeps readable
     * before the user's first unlock after boot.
     */
    private fun early() = app.createDeviceProtectedStorageContext().getSharedPreferences("sybetec-boot-opt-in", 0)
        .getBoolean("enabled", false)

    @Test
    fun switchesTheReceiverAndBothFlags() {
        toggle(app, true)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state())
        assertTrue(saved() && early())
        toggle(app, false)
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state())
        assertFalse(saved() || early())
    }

    @Test
    fun aFailedWriteRestoresTheEarlierState() {
        // Starts from the enabled state, so a failed disable has something to roll back to.
        toggle(app, true)
        // A context whose "sybetec" preferences cannot be written (commit() returns false).
        val failing = object : ContextWrapper(app) {
            override fun getSharedPreferences(name: String, mode: Int): SharedPreferences {
                val real = app.getSharedPreferences(name, mode)
                // Any other file name goes straight to the real preferences, so only writes to the
                // main file fail.
                if (name != "sybetec") return real
                // The editor proxy answers commit with false and returns itself for every other
                // method. Chained put calls therefore keep working, while nothing reaches the
                // stored file.
                val editor = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SharedPreferences.Editor::class.java)) { proxy, m, _ ->
                    if (m.name == "commit") false else proxy
                }
                // Reads go through to the real preferences, with a null argument array spread as
                // empty; only edit is replaced.
                return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SharedPreferences::class.java)) { _, m, args ->
                    if (m.name == "edit") editor else m.invoke(real, *(args ?: emptyArray()))
                } as SharedPreferences
            }
        }
        // runCatching keeps the thrown exception so its message can be checked instead of failing
        // the test.
        val error = runCatching { toggle(failing, false) }.exceptionOrNull()
        assertEquals("Cannot persist startup choice", error?.message)
        // After the refused disable, the receiver is enabled again and both flags still read true,
        // as the first toggle left them.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state())
        assertTrue(saved() && early())
    }
}
