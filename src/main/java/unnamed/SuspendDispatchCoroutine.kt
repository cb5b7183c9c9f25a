/*
 * Eight private suspend extensions on `DispatchDelegate`, each forwarding to one of `load`,
 * `refresh`, `sync` or `reset`; each of those four is reached by exactly two of them.
 */
package unnamed

private suspend fun DispatchDelegate.dispatchFirst() {
    load()
}
private suspend fun DispatchDelegate.dispatchSecond() {
    refresh()
}
private suspend fun DispatchDelegate.dispatchThird() {
    sync()
}
private suspend fun DispatchDelegate.dispatchFourth() {
    refresh()
}
private suspend fun DispatchDelegate.dispatchFifth() {
    reset()
}
private suspend fun DispatchDelegate.dispatchSixth() {
    sync()
}
private suspend fun DispatchDelegate.dispatchSeventh() {
    reset()
}
private suspend fun DispatchDelegate.dispatchEighth() {
    load()
}
