package unnamed

import kotlinx.serialization.json.Json

/** Reads the update server's answer; [verifier] checks the form of an offered checksum (SHA-256 in hex). */
object UpdateParser {
    @JvmField
    val json: Json = Json

    @JvmField
    val verifier: Verifier = Verifier(Regex("[0-9a-fA-F]{64}"))

    class Verifier(private val pattern: Regex) {
        fun verify(checksum: String): Boolean = pattern.matches(checksum)
    }
}
