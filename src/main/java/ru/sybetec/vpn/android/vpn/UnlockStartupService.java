/*
 * Foreground service started at locked boot that waits for the user to unlock and then launches
 * one background task. onStartCommand rechecks the opt-in flag in device-protected storage, and on
 * its first run records the current automaticStopVersion, posts an ongoing notification, goes
 * foreground and registers UnlockReceiver for ACTION_USER_UNLOCKED. It also calls startIfUnlocked
 * when the user is already unlocked, and the unlockStarted flag turns every later call into a
 * no-op.
 */
package ru.sybetec.vpn.android.vpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.os.UserManager;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import ru.sybetec.vpn.android.R;

import unnamed.AppLogger;
import unnamed.CommonHelpers;
import unnamed.ContextHelpers;
import unnamed.Launcher;
import unnamed.LogLevel;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.SuspendTaskContinuation;
import unnamed.TaskScopes;
import unnamed.UnlockReceiver;
import unnamed.VpnStatusHolder;

/**
 * Минимальная foreground-служба, которая после ранней загрузки ждёт
 * разблокировки пользователя и затем запускает фоновую задачу.
 */
public final class UnlockStartupService extends Service {

    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    /**
     * IO scope for the task launched after unlock; onDestroy cancels it.
     */
    public final CoroutineScope scope = TaskScopes.create(ContextHelpers.combine(CommonHelpers.supervisorJob(), Dispatchers.getIO()));

    /**
     * Guards the one-time setup on repeated start commands and decides whether onDestroy
     * unregisters the receiver.
     */
    public boolean started;
    /**
     * Set by startIfUnlocked so the task is launched at most once per instance.
     */
    public boolean unlockStarted;
    /**
     * Copied from VpnStatusHolder on the first start command, before the receiver is registered.
     */
    public long automaticStopVersion;

    public final UnlockReceiver unlockReceiver = new UnlockReceiver(this);

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Device-protected storage is readable before unlock; the flag is checked again because it
        // may have been cleared after the boot broadcast.
        Context ctx = createDeviceProtectedStorageContext();
        if (!ctx.getSharedPreferences("sybetec-boot-opt-in", Context.MODE_PRIVATE)
                .getBoolean("enabled", false)) {
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!started) {
            automaticStopVersion = VpnStatusHolder.automaticStopVersion.get();
            NotificationManager notifications = getSystemService(NotificationManager.class);
            NotificationChannel channel = new NotificationChannel("sybetec_startup",
                    "Автоподключение VPN", NotificationManager.IMPORTANCE_LOW);
            notifications.createNotificationChannel(channel);
            NotificationBuilder builder = new NotificationBuilder(this, "sybetec_startup");
            builder.notification.icon = R.drawable.ic_notification;
            builder.contentTitle = NotificationBuilder.limitText("ORBIT APP");
            builder.contentText = NotificationBuilder.limitText("Ожидаем разблокировку для автоподключения VPN");
            builder.setFlag(Notification.FLAG_ONGOING_EVENT);
            builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE);
            Notification notification = builder.build();
            // Notification id 7 is separate from the id 1 used by the VPN service.
            NotificationHelper.startForeground(this, 7, notification,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE
                            ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0);
            // The receiver-flags overload exists from Android 13; the receiver is not exported,
            // and earlier versions use the plain overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_UNLOCKED),
                        Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_UNLOCKED));
            }
            started = true;
            // Seconds since boot from elapsedRealtime; for example, 45000 ms gives 45.
            long elapsedSeconds = SystemClock.elapsedRealtime() / 1000;
            String message = "Автоподключение: ранняя служба готова через " + elapsedSeconds
                    + " с после загрузки";
            AppLogger.log(LogLevel.Info, message);
        }
        // Covers a start command that arrives after the user has already unlocked, when the unlock
        // broadcast has already been sent.
        if (getSystemService(UserManager.class).isUserUnlocked()) {
            startIfUnlocked();
        }
        return START_REDELIVER_INTENT;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        // Unregisters only if setup ran, since unregistering a receiver that was never registered
        // throws.
        if (started) unregisterReceiver(unlockReceiver);
        TaskScopes.cancel(scope, null);
        super.onDestroy();
    }

    public final void startIfUnlocked() {
        if (unlockStarted) return;
        if (!getSystemService(UserManager.class).isUserUnlocked()) return;
        // Set before the launch, so a second call made while the task runs launches nothing.
        unlockStarted = true;
        Launcher.launch(scope, null, null, new SuspendTaskContinuation(this, null, (byte) 5), 3);
    }
}
