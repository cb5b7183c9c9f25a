/*
 * Turns a start intent carrying a serialized server, routing policy and app rules into a running
 * tunnel, and tears the tunnel down on stop, revoke or destroy. onStartCommand checks and decodes
 * the extras, then refuses to go on when VPN consent is missing or, for redelivered and automatic
 * starts, when another app owns a VPN. It then either hands off to NetworkStartJob while no
 * network is active or calls startTunnel. Every start and stop path increments generation and
 * passes the new value to its background job, and onDestroy increments it too. stopTunnel releases
 * the job, the libbox service, the controller and the TUN descriptor, in that order.
 */
package ru.sybetec.vpn.android.vpn;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import io.nekohasekai.libbox.SybetecService;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;

import ru.sybetec.vpn.android.MainActivity;
import ru.sybetec.vpn.android.R;

import unnamed.BoxPlatformInterface;
import unnamed.AppLogger;
import unnamed.AppRules;
import unnamed.AutoConnectManager;
import unnamed.CatalogStore;
import unnamed.CollectionUtils;
import unnamed.CommonHelpers;
import unnamed.ConnectionJob;
import unnamed.ContextHelpers;
import unnamed.DispatcherRegistry;
import unnamed.ErrorReason;
import unnamed.ErrorWrapper;
import unnamed.IteratorWrapper;
import unnamed.JsonFormat;
import unnamed.JsonSettings;
import unnamed.Launcher;
import unnamed.LogLevel;
import unnamed.NetworkStartJob;
import unnamed.NetworkUtils;
import unnamed.NotificationBuilder;
import unnamed.NotificationHelper;
import unnamed.ResultHelper;
import unnamed.RoutingPolicy;
import unnamed.ProxyNode;
import unnamed.ServiceMode;
import unnamed.ShutdownJob;
import unnamed.StatusStore;
import unnamed.StopAndReportJob;
import unnamed.TaskScopes;
import unnamed.TunnelController;
import unnamed.TunnelStartJob;
import kotlinx.serialization.DeserializationStrategy;
import unnamed.VpnStatus;
import unnamed.VpnStatusHolder;

/**
 * VPN-сервис. Поднимает TUN-интерфейс, запускает и останавливает туннель
 * в фоновых задачах и публикует состояние подключения.
 *
 * Каждая операция запуска или остановки увеличивает счётчик поколений,
 * по которому задачи отличают устаревшие запросы.
 */
public final class SybetecVpnService extends VpnService {

    public static final int AUTO_SELECT;

    static {
        AUTO_SELECT = 0;
    }

    /**
     * Read and cleared by stopTunnel, which first closes the libbox service this holder carries.
     */
    public BoxPlatformInterface tunnelHolder;
    /**
     * TUN descriptor; stopTunnel closes it and sets the field to null.
     */
    public ParcelFileDescriptor tunInterface;
    public TunnelController configWatcher;
    /**
     * Current tunnel job; stopTunnel cancels it before any other resource is released.
     */
    public Job job;
    /**
     * Volatile, so a write made on one thread is seen by reads on other threads; stopTunnel resets
     * it to false.
     */
    public volatile boolean connected;
    /**
     * Latest start id from onStartCommand; stopAndReport copies it when launching, so a later
     * start command does not change the id an already queued stop job uses.
     */
    public volatile int startId;

    /**
     * Shared by startTunnel, stopAndReport and the deferred network start; onDestroy launches its
     * shutdown in a separate IO scope instead.
     */
    public final CoroutineScope scope = TaskScopes.create(ContextHelpers.combine(CommonHelpers.supervisorJob(),
            DispatcherRegistry.defaultDispatcher));

    /**
     * Decoder for the node, policy and applicationRules extras; rules read back from preferences
     * use a format built separately in onStartCommand.
     */
    public final JsonFormat json = ContextHelpers.buildJson(new JsonSettings((byte) 17));

    /// Увеличивается при каждой операции запуска или остановки.
    public final AtomicLong generation = new AtomicLong();

    /**
     * Sequence number taken from VpnStatusHolder.counter at construction; stopTunnel compares it
     * with the counter so that only the newest instance clears the shared spec.
     */
    public final long instanceId;

    public final ConnectionJob lock = new ConnectionJob();

    public SybetecVpnService() {
        super();
        // The increment here and the comparison in stopTunnel hold the same monitor. Example: a
        // first instance gets 1 and a second gets 2; when the first one stops, 1 differs from 2
        // and the spec is left alone.
        synchronized (VpnStatusHolder.INSTANCE) {
            instanceId = ++VpnStatusHolder.counter;
        }
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Status used for the notification and for the published state on every start path below.
        VpnStatus state = VpnStatus.Connecting;
        this.startId = startId;

        // A stop also increments automaticStopVersion, so any automatic start queued before this
        // stop fails the version check further down.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, STOP_ACTION)) {
            VpnStatusHolder.automaticStopVersion.incrementAndGet();
            stopAndReport(false);
            return Service.START_NOT_STICKY;
        }

        String reason = intent != null ? intent.getStringExtra("automaticReason") : null;
        // Only automatic starts carry the automaticReason extra; a start the user asks for skips
        // this whole block.
        if (reason != null) {
            StatusStore status = VpnStatusHolder.status;
            // An automatic start while already Connecting or Connected is ignored, and the intent
            // stays eligible for redelivery.
            if (status.flow.getValue() == VpnStatus.Connected || status.flow.getValue() == state) {
                return Service.START_REDELIVER_INTENT;
            }
            // Example: the intent carries version 4, but a stop has since raised the counter to 5,
            // so this service stops itself instead of connecting.
            if (intent.getLongExtra("automaticStopVersion", -1L) != VpnStatusHolder.automaticStopVersion.get()
                    || !AutoConnectManager.isAutoConnectAllowed(AutoConnectManager.createSettings(this), reason)) {
                stopSelf();
                return Service.START_NOT_STICKY;
            }
        }

        String serverJson = intent != null ? intent.getStringExtra("node") : null;
        // A null or blank node extra ends the start before any decoding.
        if (serverJson == null || StringsKt.isBlank(serverJson)) {
            VpnStatusHolder.report("Сервер не выбран");
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        ProxyNode server;
        try {
            // Any decoding error is swallowed and handled exactly like a missing server.
            server = (ProxyNode) this.json.decode((DeserializationStrategy) ProxyNode.Companion.serializer(), serverJson);
        } catch (Throwable ignored) {
            server = null;
        }
        if (server == null) {
            VpnStatusHolder.report("Не удалось прочитать данные сервера");
            stopSelf();
            return Service.START_NOT_STICKY;
        }

        // intent cannot be null here, because a null intent would have left serverJson null and
        // returned above.
        String policyJson = intent.getStringExtra("policy");
        RoutingPolicy policy;
        if (policyJson != null) {
            try {
                policy = (RoutingPolicy) this.json.decode((DeserializationStrategy) RoutingPolicy.Companion.serializer(), policyJson);
            } catch (Throwable ignored) {
                policy = null;
            }
            if (policy == null) {
                // An unreadable policy falls back to the same default that an absent policy gets.
                policy = new RoutingPolicy(null, null, null, null, null, null, null, null, null, null, null, 4095);
            }
        } else {
            policy = new RoutingPolicy(null, null, null, null, null, null, null, null, null, null, null, 4095);
        }

        // parsedRules ends up holding either AppRules or an ErrorWrapper, so the single
        // exceptionOrNull check covers every failure in the block.
        Object parsedRules;
        boolean rulesFailed = false;
        try {
            String rulesJson = intent.getStringExtra("applicationRules");
            parsedRules = null;
            if (rulesJson != null) {
                parsedRules = (AppRules) this.json.decode((DeserializationStrategy) AppRules.Companion.serializer(), rulesJson);
            }
            if (parsedRules == null) {
                // Правила из интента отсутствуют: берём сохранённые.
                SharedPreferences preferences = getSharedPreferences("sybetec", MODE_PRIVATE);
                JsonFormat storedJson = ContextHelpers.buildJson(new JsonSettings((byte) 14));
                String stored;
                // contains() separates an absent key, which yields default rules, from a stored
                // value that has to decode.
                if (preferences.contains("application.rules.v1")) {
                    stored = preferences.getString("application.rules.v1", "");
                } else {
                    stored = null;
                }
                if (stored == null) {
                    parsedRules = new AppRules(3);
                } else {
                    // A stored value that fails to decode throws, gets wrapped, and ends the start
                    // with a report instead of falling back to defaults.
                    parsedRules = (AppRules) storedJson.decode((DeserializationStrategy) AppRules.Companion.serializer(), stored);
                    if (parsedRules == null) {
                        parsedRules = new AppRules(3);
                    }
                }
            }
        } catch (Throwable t) {
            parsedRules = new ErrorWrapper(t);
        }
        if (ResultHelper.exceptionOrNull(parsedRules) != null) {
            parsedRules = null;
            rulesFailed = true;
        }

        if (rulesFailed) {
            VpnStatusHolder.report("Не удалось прочитать выбор приложений. Выберите режим заново.");
            stopAndReport(true);
            return Service.START_NOT_STICKY;
        } else {
            AppRules appRules = (AppRules) parsedRules;
            // The foreign-VPN check runs only for redelivered or automatic starts, not for a start the
            // user asked for directly.
            if ((flags & Service.START_FLAG_REDELIVERY) != 0 || reason != null) {
                // Не перехватываем VPN, которым управляет другое приложение.
                ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
                // Any VPN transport network not owned by this app's uid blocks the start.
                Network[] networks = connectivity.getAllNetworks();
                for (Network network : networks) {
                    NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
                    if (capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                        // Before Android 11 the owner uid is not available, so every VPN network
                        // counts as foreign; from Android 11 onward only a network owned by this
                        // app's uid is let through.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || capabilities.getOwnerUid() != getApplicationInfo().uid) {
                            VpnStatusHolder.report("Другое приложение управляет VPN. Подключитесь из ORBIT, когда оно будет выключено.");
                            stopAndReport(true);
                            return Service.START_NOT_STICKY;
                        }
                    }
                }
            }

            // prepare returns a non-null Intent while the user has not granted VPN consent to this
            // app; that consent dialog has to come from an activity, so the service stops here.
            Intent prepareIntent = VpnService.prepare(this);
            if (prepareIntent != null) {
                VpnStatusHolder.report("Разрешение VPN не выдано. Подключитесь из приложения.");
                stopAndReport(true);
                return Service.START_NOT_STICKY;
            }

            String selectedTag = intent.getStringExtra("serverKey");
            if (reason != null) {
                ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
                // Сети ещё нет: подключение продолжит отдельная задача.
                if (NetworkUtils.activeNetwork(connectivity) == null) {
                    // The deferred job takes its own generation value, so any later start or stop
                    // makes it outdated.
                    long generation = this.generation.incrementAndGet();
                    // Goes foreground and publishes Connecting with a Network reason while the job
                    // waits for a network.
                    showNotification(state);
                    VpnStatusHolder.publish(state, ErrorReason.Network);
                    Launcher.launch(this.scope, null, null,
                            new NetworkStartJob(generation, this, reason, server, policy, appRules, intent, selectedTag, null), 3);
                    return Service.START_REDELIVER_INTENT;
                }
            }
            boolean requireWildcard = intent.getBooleanExtra("diagnostic", false);
            boolean providerDatabaseReady = intent.getBooleanExtra("geoReadyForSelectedSource", false);
            // Used by the immediate path only; the deferred path passes the intent itself to
            // NetworkStartJob.
            startTunnel(server, policy, appRules, requireWildcard, providerDatabaseReady, selectedTag);
            // REDELIVER lets the system restart with the same intent. Such a restart sets
            // START_FLAG_REDELIVERY in flags and goes through the foreign-VPN check.
            return Service.START_REDELIVER_INTENT;
        }
    }

    /**
     * Increments generation first so that an in-flight start job sees a newer value, then runs
     * StopAndReportJob on IO with the captured start id. onStartCommand passes true on its failure
     * paths; the stop action and onRevoke pass false.
     */
    public final void stopAndReport(boolean reportStop) {
        long gen = generation.incrementAndGet();
        int id = startId;
        Launcher.launch(scope, Dispatchers.getIO(), null, new StopAndReportJob(this, gen, reportStop, id, null), 2);
    }

    @Override
    public final void onDestroy() {
        // Incremented with no matching job, so any pending job sees a newer generation; shutdown
        // runs in a fresh IO scope rather than in this.scope.
        generation.incrementAndGet();
        Launcher.launch(TaskScopes.create(Dispatchers.getIO()), null, null, new ShutdownJob(this, null, (byte) 1), 3);
        super.onDestroy();
    }

    /**
     * Apart from the job cancel, every step catches its own errors so that one failing close does
     * not skip the rest, and each field is nulled even when its close throws.
     */
    public final void stopTunnel() {
        // Отменяет текущую задачу туннеля.
        Job old = job;
        if (old != null) {
            old.cancel(null);
        }
        job = null;
        connected = false;

        BoxPlatformInterface holder = tunnelHolder;
        if (holder != null) {
            try {
                SybetecService service = holder.service;
                if (service != null) {
                    try {
                        service.close();
                    } catch (Throwable ignored) {
                    }
                }
            } catch (Throwable ignored) {
            }
            holder.service = null;
        }
        tunnelHolder = null;

        try {
            TunnelController cw = configWatcher;
            if (cw != null) {
                cw.stop();
            }
        } catch (Throwable ignored) {}
        configWatcher = null;

        try {
            ParcelFileDescriptor tun = tunInterface;
            if (tun != null) {
                tun.close();
            }
        } catch (Throwable ignored) {}
        tunInterface = null;

        // Сбрасываем общее состояние, только если это последний созданный экземпляр сервиса.
        synchronized (VpnStatusHolder.INSTANCE) {
            if (instanceId == VpnStatusHolder.counter) {
                VpnStatusHolder.currentSpec.setValue(null);
            }
        }
    }

    @Override
    public final void onRevoke() {
        AppLogger.log(LogLevel.Warn, "Интерфейс отозван системой");
        stopAndReport(false);
        super.onRevoke();
    }

    /**
     * Builds a full-tunnel interface with one IPv4 /30 and one IPv6 /126 address, default routes
     * for both families and two DNS servers. Returns the result of establish(), which is null when
     * the app is not prepared.
     */
    public final ParcelFileDescriptor buildVpnInterface(AppRules appRules, int mtu) throws PackageManager.NameNotFoundException {
        VpnService.Builder builder = new VpnService.Builder()
                .setSession(getString(R.string.app_name))
                .setMtu(mtu)
                .addAddress("172.19.0.1", 30)
                .addAddress("fdfe:dcba:9876::1", 126)
                .addRoute("0.0.0.0", 0)
                .addRoute("::", 0)
                .addDnsServer("1.1.1.1")
                .addDnsServer("2606:4700:4700::1111");

        List<String> packages = appRules.packages;
        // Example: packages [this app, a.b, missing.pkg] give count 1, because this app is skipped
        // and the missing package throws and is ignored.
        if (appRules.mode == ServiceMode.Only) {
            int count = 0;
            for (String packageName : CollectionUtils.toList(packages)) {
                try {
                    PackageManager pm = getPackageManager();
                    ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
                    // Собственное приложение в туннель не добавляем.
                    if (info.uid != getApplicationInfo().uid) {
                        builder.addAllowedApplication(packageName);
                        count++;
                    }
                } catch (PackageManager.NameNotFoundException ignored) {
                }
            }
            // Only mode with no usable app would otherwise produce an empty allowed list, so it
            // throws instead.
            if (count <= 0) {
                throw new IllegalStateException("Выберите хотя бы одно установленное приложение для VPN");
            }
        } else {
            // Outside Only mode this app is always excluded; a builder cannot mix allowed and
            // disallowed applications, which is why Only mode never makes this call.
            builder.addDisallowedApplication(getPackageName());
            if (appRules.mode == ServiceMode.Bypass) {
                for (String packageName : CollectionUtils.toList(packages)) {
                    try {
                        // An uninstalled package throws NameNotFoundException and is skipped.
                        builder.addDisallowedApplication(packageName);
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                }
            }
        }

        // Non-blocking mode for the descriptor returned by establish().
        builder.setBlocking(false);
        return builder.establish();
    }

    /**
     * Creates or updates the channel on every call, which is harmless because
     * createNotificationChannel with an existing id only updates it. It then goes foreground with
     * id 1, passing the special-use type on Android 14 and later and 0 before that.
     */
    public final void showNotification(VpnStatus state) {
        NotificationManager service = getSystemService(NotificationManager.class);
        NotificationChannel channel = new NotificationChannel(
                "sybetec_tunnel",
                getString(R.string.notification_channel_tunnel),
                NotificationManager.IMPORTANCE_LOW);
        channel.setShowBadge(false);
        service.createNotificationChannel(channel);

        Intent openApp = new Intent(this, MainActivity.class);
        // Последний параметр — flags, а не requestCode.
        PendingIntent contentIntent = PendingIntent.getActivity(this, 0, openApp,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationBuilder builder = new NotificationBuilder(this, "sybetec_tunnel");
        builder.notification.icon = R.drawable.ic_notification;
        builder.contentTitle = NotificationBuilder.limitText(getString(R.string.app_name));
        // Only Connected gets the connected text; every other state shows the connecting text.
        builder.contentText = NotificationBuilder.limitText(
                getString(state == VpnStatus.Connected ? R.string.notification_connected : R.string.notification_connecting));
        builder.contentIntent = contentIntent;
        builder.setFlag(Notification.FLAG_ONGOING_EVENT);
        builder.category = "service";
        Notification notification = builder.build();
        NotificationHelper.startForeground(this, 1, notification,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0);
    }

    /**
     * Increments generation, goes foreground, and publishes Connecting with a Config reason before
     * handing the work to TunnelStartJob on IO, so the notification is already up when the job
     * starts.
     */
    public final void startTunnel(ProxyNode server, RoutingPolicy policy, AppRules appRules,
                                  boolean diagnostic, boolean providerDatabaseReady, String selectedTag) {
        long gen = generation.incrementAndGet();

        VpnStatus state = VpnStatus.Connecting;

        showNotification(state);
        VpnStatusHolder.publish(state, ErrorReason.Config);
        Launcher.launch(scope, Dispatchers.getIO(), null, new TunnelStartJob(this, gen, appRules, server, policy, providerDatabaseReady, diagnostic, selectedTag, null), 2);
    }

    /**
     * Сохраняет сервер для автоподключения. Ошибка сохранения только записывается в журнал.
     */
    public final void saveAutoConnectServer(String selectedTag) {
        // A null tag leaves the stored selection untouched.
        if (selectedTag == null) return;
        Object result;
        try {
            CatalogStore preferences = new CatalogStore(
                    new IteratorWrapper(Objects.requireNonNull(getSharedPreferences("sybetec", MODE_PRIVATE)), (byte) 1)
            );
            preferences.selectTag(selectedTag);
            result = Unit.INSTANCE;
        } catch (Throwable t) {
            result = new ErrorWrapper(t);
        }
        // Any failure, including one from opening the preferences, is only logged, so saving never
        // throws to the caller.
        Throwable failure = ResultHelper.exceptionOrNull(result);
        if (failure != null) {
            AppLogger.log(LogLevel.Warn, "Не удалось сохранить сервер для автоподключения");
        }
    }

    /**
     * The same action string the tile sends to stop the tunnel.
     */
    private static final String STOP_ACTION = "ru.sybetec.vpn.action.STOP";
}
