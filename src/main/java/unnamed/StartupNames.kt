package unnamed

// StartupSettingsSaveCoroutine's name for StartupSuspendLambda's variant 1 (the "connect after reboot" toggle).
typealias StartupToggleBlock = StartupSuspendLambda
