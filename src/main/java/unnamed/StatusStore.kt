package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The one VPN status flow, under the names its readers use (`flow`, `source`, `state`, `value`). */
class StatusStore(@JvmField val flow: MutableStateFlow<VpnStatus>) {
    @JvmField
    val source = flow

    @JvmField
    val state = flow

    val value: VpnStatus
        get() = flow.value
}
