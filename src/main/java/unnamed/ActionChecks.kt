package unnamed

/*
 * The blocks ActionLambda runs through VpnViewModel.tryChange (= tryAction): each stores one changed setting; a
 * failure (an exception) is shown as the connection message and leaves the screen's state as it was.
 */

/** A settings toggle: kind 0 connect on launch, kind 1 DPI fragmentation. */
class ToggleCheck(@JvmField val vm: VpnViewModel, @JvmField val enabled: Boolean, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() {
        val storage = vm.store.storage as IteratorWrapper
        when (kind.toInt()) {
            0 -> storage.putBoolean("startup.android.launch.v1", enabled)
            else -> storage.putBoolean("client.dpiFragment", enabled)
        }
    }
}

/** One of the direct lists changed: kind 1 the domains, kind 0 the addresses. */
class ProfileValueCheck(@JvmField val vm: VpnViewModel, @JvmField val text: String, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() = vm.saveRoutingField(if (kind.toInt() == 1) 4 else 5, text)
}

/** One of the proxy/block lists changed: kind 1 proxy domains, 2 proxy addresses, 0 block domains, 3 block addresses. */
class ProfileFieldCheck(@JvmField val vm: VpnViewModel, @JvmField val text: String, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() = vm.saveRoutingField(
        when (kind.toInt()) { 1 -> 6; 2 -> 7; 0 -> 8; else -> 9 }, text,
    )
}

/** Runs [check] (kind 8: a routing field). */
class ChangeGuard(@JvmField val vm: VpnViewModel, @JvmField val check: () -> Unit, @JvmField val kind: Byte) : () -> Unit {
    override fun invoke() = check()
}

/**
 * Stores the routing screen's rules as the user's policy for the active subscription, with the field at [index] of
 * [RoutingState] (4 direct domains, 5 direct addresses, 6/7 proxy, 8/9 block) replaced by [text], one entry a line.
 */
fun VpnViewModel.saveRoutingField(index: Int, text: String) {
    val form = routingState.value
    val lists = arrayOf(form.directDomains, form.directIps, form.proxyDomains, form.proxyIps, form.blockDomains, form.blockIps)
    lists[index - 4] = text
    val current = routingSelection.policy()
    val entries = lists.map { VpnViewModel.parseLines(it) }
    store.setActiveRoutingPolicy(
        RoutingPolicy(
            form.mode, entries[0], entries[1], entries[2], entries[3], entries[4], entries[5],
            current.domainStrategy, current.remoteDnsUrl, current.domesticDnsAddress, current.ruleOrder, current.dpiFragment,
        ),
    )
}

/** Stores the routing screen's rules as the user's policy with [mode] chosen (RoutingRuleAction). */
fun VpnViewModel.saveRoutingMode(mode: RoutingMode) {
    val current = routingSelection.policy()
    val form = routingState.value
    val entries = listOf(form.directDomains, form.directIps, form.proxyDomains, form.proxyIps, form.blockDomains, form.blockIps)
        .map { VpnViewModel.parseLines(it) }
    store.setActiveRoutingPolicy(
        RoutingPolicy(
            mode, entries[0], entries[1], entries[2], entries[3], entries[4], entries[5],
            current.domainStrategy, current.remoteDnsUrl, current.domesticDnsAddress, current.ruleOrder, current.dpiFragment,
        ),
    )
}

/** StateFlowImpl's private update(expected, new) as StartupSettingsSaveCoroutine writes it: sets the value. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.update(expected: Any?, value: T) {
    this.value = value
}
