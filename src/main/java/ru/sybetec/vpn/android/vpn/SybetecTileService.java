/*
 * Quick Settings tile that runs a coroutine while the tile is visible and, on a tap, either asks
 * the VPN service to stop or opens the main activity with a connect action. onStartListening
 * cancels any scope still held before creating a fresh one, and onStopListening cancels and clears
 * it, so the field holds at most one live listening scope. The tap decision reads the shared
 * status from VpnStatusHolder once, at the moment of the click.
 */
package ru.sybetec.vpn.android.vpn;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.TileService;

import kotlinx.coroutines.CoroutineScope;
import ru.sybetec.vpn.android.MainActivity;

import unnamed.CommonHelpers;
import unnamed.ContextHelpers;
import unnamed.Launcher;
import unnamed.MainDispatcherHolder;
import unnamed.StartupSuspendLambda;
import unnamed.TaskScopes;
import unnamed.VpnStatus;
import unnamed.VpnStatusHolder;

/**
 * QS-плитка. Если туннель активен или подключается, нажатие останавливает его,
 * иначе открывает приложение для подключения.
 */
public final class SybetecTileService extends TileService {

    /**
     * Scope of the coroutine started in onStartListening; it is null while the tile is not
     * listening and is replaced on every start.
     */
    public CoroutineScope scope;

    @Override
    public final void onStartListening() {
        super.onStartListening();
        // Cancels a scope left from an earlier start with no matching stop, so an older listening
        // coroutine does not keep running.
        if (scope != null) TaskScopes.cancel(scope, null);
        CoroutineScope listeningScope = TaskScopes.create(ContextHelpers.combine(CommonHelpers.supervisorJob(),
                MainDispatcherHolder.dispatcher.immediate));
        Launcher.launch(listeningScope, null, null, new StartupSuspendLambda(this, null, (byte) 0), 3);
        // Stored only after the launch, so onStopListening cancels exactly this scope.
        scope = listeningScope;
    }

    @Override
    public final void onStopListening() {
        if (scope != null) {
            TaskScopes.cancel(scope, null);
        }
        // Cleared so the next onStartListening has nothing stale to cancel.
        scope = null;
        super.onStopListening();
    }

    @Override
    public final void onClick() {
        // Reads the current status once. Connecting and Connected count as running; any other status
        // opens the app instead.
        VpnStatus status = (VpnStatus) VpnStatusHolder.status.flow.getValue();
        boolean running = status == VpnStatus.Connecting || status == VpnStatus.Connected;
        if (running) {
            // Остановка через обычный startService: сервис обрабатывает этот action в onStartCommand.
            Intent stopIntent = new Intent(this, SybetecVpnService.class)
                    .setAction("ru.sybetec.vpn.action.STOP");
            startService(stopIntent);
        } else {
            // Плитка открывает приложение, чтобы подключение шло оттуда.
            Intent open = new Intent(this, MainActivity.class);
            open.setAction("ru.sybetec.vpn.action.CONNECT");
            open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android 14 the PendingIntent overload of startActivityAndCollapse is used;
            // older versions take the Intent overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // Request code 0 with FLAG_UPDATE_CURRENT makes repeated taps reuse one
                // PendingIntent and refresh its contents.
                PendingIntent pi = PendingIntent.getActivity(this, 0, open,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                startActivityAndCollapse(pi);
            } else {
                startActivityAndCollapse(open);
            }
        }
    }
}
