package unnamed

/** Where an offered update stands: found, downloading, handed to the installer, waiting for the install permission, failed. */
enum class UpdateStatus {
    Available,
    Downloading,
    Ready,
    Permission,
    Error,
}
