package unnamed

import android.util.Log
import com.torlanex.trusttunnel.Logger

/** The TrustTunnel core's log lines when no debug log file is kept: they go to the system log. */
class DefaultLogCallback(val kind: Int) : Logger.Callback {
    override fun onLog(level: Int, message: String) {
        val priority = when (level) {
            Logger.ERROR -> Log.ERROR
            Logger.WARN -> Log.WARN
            Logger.INFO -> Log.INFO
            else -> Log.DEBUG
        }
        Log.println(priority, "TrustTunnel", message)
    }
}
