@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import android.os.Build
import android.service.quicksettings.Tile
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import ru.sybetec.vpn.android.vpn.SybetecTileService

/**
 * Merged lambda: kind 0 is the tile's status collector (each VPN status shown on the tile: active while Connecting or
 * Connected, the status as subtitle, worded as the main screen words it); kind 3 is the block a library variant of
 * StartupSuspendLambda runs in a scope.
 */
class ScopedActionLambda(
    @JvmField val owner: Any?,
    completion: Continuation<Any?>?,
    @JvmField val kind: Int,
) : SuspendLambda(2, completion), FlowCollector<Any?>, Function2<Any?, Any?, Any?> {

    override suspend fun emit(value: Any?) {
        val tile = (owner as SybetecTileService).qsTile ?: return
        val status = value as VpnStatus
        tile.state = if (status == VpnStatus.Connected || status == VpnStatus.Connecting) {
            Tile.STATE_ACTIVE
        } else {
            Tile.STATE_INACTIVE
        }
        if (Build.VERSION.SDK_INT >= 29) {
            tile.subtitle = when (status) {
                VpnStatus.Connected -> "Подключено"
                VpnStatus.Connecting -> "Подключение…"
                VpnStatus.Failed -> "Ошибка"
                VpnStatus.Disconnected -> "Отключено"
            }
        }
        tile.updateTile()
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (m(p2 as Continuation<Any?>?, p1) as ScopedActionLambda).invokeSuspend(Unit)

    override fun m(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> =
        ScopedActionLambda(owner, completion, kind)

    public override fun invokeSuspend(result: Any?): Any? {
        CoroutineUtils.throwOnFailure(result)
        return Unit
    }
}
