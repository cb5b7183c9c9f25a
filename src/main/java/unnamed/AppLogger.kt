package unnamed

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow

/** The app log: the latest lines in memory (what the logs screen shows), each also sent to logcat. */
object AppLogger {
    private const val MAX_LINES = 500

    /** The log lines, oldest first. */
    @JvmField
    val entries = MutableStateFlow<List<TextTriple>>(emptyList())

    @JvmField
    val logLines = entries

    @JvmStatic
    fun log(level: LogLevel, message: String) {
        val time = SimpleDateFormat("HH:mm:ss", Locale.ROOT).format(Date())
        val line = TextTriple(time, level.name.uppercase(Locale.ROOT), message)
        Log.println(
            when (level) {
                LogLevel.Info -> Log.INFO
                LogLevel.Warn -> Log.WARN
                LogLevel.Error -> Log.ERROR
            },
            "Sybetec", message,
        )
        synchronized(this) {
            entries.value = (entries.value + line).takeLast(MAX_LINES)
        }
    }
}

/** One log line: time, level, message ("HH:mm:ss LEVEL message"; the logs screen's copy renders it through ActionHandler kind 4). */
class TextTriple(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val third: Any?) {
    override fun toString(): String = "$first $second $third"
}

/** The core's debug log file (files/logs/core.log). */
fun debugLogFile(context: Context): File = File(File(context.filesDir, "logs"), "core.log")

/** The first lines of a core debug log: when, which core, which app and device. */
fun debugLogHeader(context: Context, core: String): String =
    "# ${SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(Date())} $core\n" +
        "# ${context.packageName} on Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n"
