package unnamed

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.Writer

/** The TrustTunnel core's debug log: lines are appended to the file after the header already written. */
class LogFile(val file: File) {
    val writer: Writer = OutputStreamWriter(FileOutputStream(file, true), Charsets.UTF_8)
}
