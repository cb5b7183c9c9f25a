package unnamed

/** What the published status is waiting on, or what went wrong (published together with the status). */
enum class ErrorReason {
    Idle,
    Config,
    Network,
    Tunnel,
    Core,
    Internet,
}
