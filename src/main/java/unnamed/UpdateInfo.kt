package unnamed

/**
 * An update the server offers: its version code, the address of the package, its size in bytes and
 * an optional SHA-256 checksum in hex.
 */
class UpdateInfo(
    @JvmField val versionCode: Long,
    @JvmField val url: String,
    @JvmField val sizeBytes: Long,
    @JvmField val checksum: String?,
)
