package unnamed

import com.torlanex.trusttunnel.Logger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Writes the TrustTunnel core's log lines into the debug log file. */
class LogForwarder(val logFile: LogFile, val kind: Int) : Logger.Callback {
    override fun onLog(level: Int, message: String) {
        val time = SimpleDateFormat("HH:mm:ss.SSS", Locale.ROOT).format(Date())
        synchronized(logFile) {
            try {
                logFile.writer.write("$time ${levelName(level)} $message\n")
                logFile.writer.flush()
            } catch (e: java.io.IOException) {
                // The file was closed by stop(); the line is dropped.
            }
        }
    }

    private fun levelName(level: Int): String = when (level) {
        Logger.ERROR -> "ERROR"
        Logger.WARN -> "WARN"
        Logger.INFO -> "INFO"
        else -> "DEBUG"
    }
}
