package ru.sybetec.vpn.android.vpn;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import unnamed.BootJob;
import unnamed.Launcher;
import unnamed.TaskScopes;

/**
 * Обрабатывает загрузку устройства и обновление приложения.
 * На {@code LOCKED_BOOT_COMPLETED} при включённой опции запускает {@link UnlockStartupService},
 * на {@code BOOT_COMPLETED} и {@code MY_PACKAGE_REPLACED} выполняет асинхронную задачу запуска.
 */
public final class StartupReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        // Before unlock only device-protected storage is readable, so the opt-in flag is kept
        // there.
        if (Intrinsics.areEqual(intent.getAction(), Intent.ACTION_LOCKED_BOOT_COMPLETED)) {
            // До разблокировки доступно только хранилище, защищённое устройством.
            Context deviceContext = ctx.createDeviceProtectedStorageContext();
            // A missing flag means opt-out.
            if (!deviceContext.getSharedPreferences("sybetec-boot-opt-in", Context.MODE_PRIVATE)
                    .getBoolean("enabled", false)) {
                return;
            }
            try {
                // Background foreground-service starts can be refused. The failure is dropped and
                // the boot path ends here.
                ctx.startForegroundService(new Intent(ctx, UnlockStartupService.class));
            } catch (Throwable ignored) {
            }
            return;
        }

        if (!Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED)
                && !Intrinsics.areEqual(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) {
            return;
        }

        // goAsync keeps the broadcast alive after onReceive returns. The PendingResult is handed
        // to BootJob.
        PendingResult pendingResult = goAsync();
        Launcher.launch(TaskScopes.create(Dispatchers.getIO()), null, null, new BootJob(ctx, intent, pendingResult, null), 3);
    }
}
