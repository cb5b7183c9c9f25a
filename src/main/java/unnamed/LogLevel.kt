package unnamed

/** Level of an app log line. */
enum class LogLevel {
    Info,
    Warn,
    Error,
}
