/*
 * Shared coroutine body that runs one of six background jobs, chosen by tag, on a payload whose
 * type depends on that tag. invoke asks create for a fresh instance with the same tag and payload,
 * then runs its invokeSuspend. invokeSuspend switches on the tag. The jobs are: checking a server
 * for a newer app version (0), listing other installed apps that hold the internet permission (1),
 * triggering an app load when needed (2), stopping a service (3), creating a text classification
 * session (4), and running opt-in auto-connect at boot, then stopping the startup service (any
 * other tag).
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;

import ru.sybetec.vpn.android.vpn.UnlockStartupService;

public final class SuspendTaskContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Values 0 to 4 select their own case. Any other value falls to the default branch, which
     * treats the payload as an UnlockStartupService; create always writes 5 for that branch.
     */
    public final byte tag;
    /**
     * Its runtime type must match the tag. Otherwise the casts in create and invokeSuspend throw
     * ClassCastException.
     */
    public final Object payload;

    public SuspendTaskContinuation(Object payload, Continuation continuation, byte tag) {
        // Arity 2 matches the Function2 signature of (scope, continuation).
        super(2, continuation);
        this.tag = tag;
        this.payload = payload;
    }
    /**
     * Every call works on a new copy from create, so repeated launches share no coroutine state.
     * Tags 0, 1 and 4 return whatever invokeSuspend returns. Tags 2, 3 and the default discard it
     * and return Unit.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        switch(tag) {
            case 0:
                {
                    return ((SuspendTaskContinuation) this.create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(unit);
                }
            case 1:
                {
                    return ((SuspendTaskContinuation) this.create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(unit);
                }
            case 2:
                {
                    ((SuspendTaskContinuation) this.create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(unit);
                    return unit;
                }
            case 3:
                {
                    ((SuspendTaskContinuation) this.create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(unit);
                    return unit;
                }
            case 4:
                {
                    return ((SuspendTaskContinuation) this.create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(unit);
                }
            default:
                {
                    ((SuspendTaskContinuation) this.create((Continuation) continuation, (CoroutineScope) scope)).invokeSuspend(unit);
                    return unit;
                }
        }
    }
    /**
     * The second argument is not used for state; only the captured payload and tag carry over to
     * the new instance bound to continuation.
     */
    @Override
    public final Continuation create(Continuation continuation, Object result) {
        byte tag = this.tag;
        Object payload = this.payload;
        switch(tag) {
            case 0:
                {
                    return new SuspendTaskContinuation((UpdateChecker) payload, continuation, (byte) 0
                        /*0x00*/
                    );
                }
            case 1:
                {
                    return new SuspendTaskContinuation((VpnViewModel) payload, continuation, (byte) 1
                        /*0x01*/
                    );
                }
            case 2:
                {
                    return new SuspendTaskContinuation((ControllerHolder) payload, continuation, (byte) 2
                        /*0x02*/
                    );
                }
            case 3:
                {
                    return new SuspendTaskContinuation((ServiceStopper) payload, continuation, (byte) 3
                        /*0x03*/
                    );
                }
            case 4:
                {
                    return new SuspendTaskContinuation((TextClassificationCache) payload, continuation, (byte) 4
                        /*0x04*/
                    );
                }
            default:
                {
                    return new SuspendTaskContinuation((UnlockStartupService) payload, continuation, (byte) 5
                        /*0x05*/
                    );
                }
        }
    }
    /**
     * The whole body sits inside a try that rethrows through sneakyThrow. Checked exceptions from
     * URI parsing, networking or PackageManager therefore reach the coroutine caller unwrapped.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte tag = this.tag;
            Object payload = this.payload;
            Unit unit = Unit.INSTANCE;
            switch(tag) {
                case 0:
                    {
                        // A failed resume result is rethrown before any work starts.
                        ResultKt.throwOnFailure(result);
                        UpdateChecker updateChecker = (UpdateChecker) payload;
                        // The check is case-sensitive, so only a lowercase https scheme proceeds.
                        // Any other update URL returns null without network access.
                        if (StringsKt.startsWith(UpdateChecker.updateUrl(), "https://", false)) {
                            Context application = (Application) updateChecker.context;
                            // The installed version code is used twice: in the query and as the
                            // baseline that a newer version must exceed.
                            long longVersionCode = application.getPackageManager().getPackageInfo(application.getPackageName(), 0).getLongVersionCode();
                            // For version code 42, the request URL ends in
                            // ?platform=android&versionCode=42.
                            URLConnection connection = new URI(UpdateChecker.updateUrl() + "?platform=android&versionCode=" + longVersionCode).toURL().openConnection();
                            HttpURLConnection httpURLConnection = (HttpURLConnection) connection;
                            String body;
                            try {
                                // Allows 10 s to connect and 20 s between reads.
                                httpURLConnection.setConnectTimeout(10000);
                                httpURLConnection.setReadTimeout(20000);
                                // Redirects are not followed, so a 3xx reply fails the 200 check
                                // below.
                                httpURLConnection.setInstanceFollowRedirects(false);
                                httpURLConnection.setRequestProperty("Accept", "application/json");
                                httpURLConnection.setRequestProperty("User-Agent", "EXAMPLE-APP/1.1.27");
                                // Any status other than 200 throws IllegalArgumentException, with
                                // the code appended to the message.
                                if (httpURLConnection.getResponseCode() != 200) {
                                    throw new IllegalArgumentException("\u0421\u0435\u0440\u0432\u0435\u0440 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0439 \u043e\u0442\u0432\u0435\u0442\u0438\u043b " + httpURLConnection.getResponseCode());
                                }
                                ByteArrayOutputStream output = new ByteArrayOutputStream();
                                InputStream inputStream = httpURLConnection.getInputStream();
                                try {
                                    // Reads at most one byte past the 64 KiB limit so an oversized response can be detected.
                                    byte[] buffer = new byte[8192];
                                    // After 57344 bytes, the next read asks for min(8192, 8193) =
                                    // 8192 bytes. At exactly 65536 bytes it asks for only 1, so
                                    // the total never exceeds 65537.
                                    while (output.size() <= 65536) {
                                        int read = inputStream.read(buffer, 0, Math.min(8192, 65537 - output.size()));
                                        if (read < 0) {
                                            break;
                                        }
                                        output.write(buffer, 0, read);
                                    }
                                } catch (Throwable error) {
                                    // Closes the stream with the pending error, then rethrows it.
                                    // The finally below still disconnects.
                                    AutoCloseKt.autoCloseHelper(inputStream, error);
                                    throw error;
                                }
                                AutoCloseKt.autoCloseHelper(inputStream, null);
                                // A size of 65537 means the server sent more than 64 KiB, and the
                                // response is rejected.
                                if (output.size() > 65536) {
                                    throw new IllegalArgumentException("\u041e\u0442\u0432\u0435\u0442 \u0441\u0435\u0440\u0432\u0435\u0440\u0430 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0439 \u0441\u043b\u0438\u0448\u043a\u043e\u043c \u0431\u043e\u043b\u044c\u0448\u043e\u0439");
                                }
                                // Kotlin's decodeToString reads the bytes as UTF-8.
                                body = StringsKt.decodeToString(output.toByteArray());
                            } finally {
                                // Runs after success and after every throw in the block above.
                                httpURLConnection.disconnect();
                            }
                            ((SharedPreferences) updateChecker.prefs).edit().putLong("lastCheck", System.currentTimeMillis()).apply();
                            UpdateInfo updateInfo = ((UpdateResponse) UpdateParser.json.decodeFromString((KSerializer) UpdateResponse.Companion.serializer(), body)).info;
                            // Only a strictly greater version code counts, so an equal version
                            // yields null.
                            if (updateInfo == null || updateInfo.versionCode <= longVersionCode) {
                                updateInfo = null;
                            } else {
                                long sizeBytes = updateInfo.sizeBytes;
                                // The size must be between 1 and 314572800 bytes (300 × 1024 ×
                                // 1024). Outside that range fail is called, and null is returned
                                // if fail returns.
                                if (1L > sizeBytes || sizeBytes > 314572800L) {
                                    CheckUtils.fail("\u0421\u0435\u0440\u0432\u0435\u0440 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0439 \u043f\u0440\u0438\u0441\u043b\u0430\u043b \u043d\u0435\u0432\u0435\u0440\u043d\u044b\u0439 \u0440\u0430\u0437\u043c\u0435\u0440");
                                    return null;
                                }
                                String checksum = updateInfo.checksum;
                                // Verification only happens when a checksum is present. A null
                                // checksum goes straight on to acceptance.
                                if (checksum != null && !UpdateParser.verifier.verify(checksum)) {
                                    CheckUtils.fail("\u0421\u0435\u0440\u0432\u0435\u0440 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0439 \u043f\u0440\u0438\u0441\u043b\u0430\u043b \u043d\u0435\u0432\u0435\u0440\u043d\u0443\u044e \u0441\u0443\u043c\u043c\u0443");
                                    return null;
                                }
                            }
                            if (updateInfo == null) {
                                return null;
                            }
                            // The accepted update is persisted first and then returned to the
                            // caller.
                            updateChecker.saveUpdate(updateInfo);
                            return updateInfo;
                        }
                        return null;
                    }
                case 1:
                    {
                        ResultKt.throwOnFailure(result);
                        VpnViewModel vpnViewModel = (VpnViewModel) payload;
                        Context application = vpnViewModel.application;
                        // application is uninitialized here. throwUninitializedProperty reports
                        // it, and the following throw ends the branch whatever that call does.
                        if (application == null) {
                            ComposeUtilsKt.throwUninitializedProperty("application");
                            throw null;
                        }
                        PackageManager packageManager = application.getPackageManager();
                        List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(0);
                        ArrayList<ApplicationInfo> networkApps = new ArrayList<>();
                        for (ApplicationInfo info : installedApplications) {
                            Context context = vpnViewModel.application;
                            if (context == null) {
                                ComposeUtilsKt.throwUninitializedProperty("application");
                                throw null;
                            }
                            // Skips this app's own uid. Keeps only packages where checkPermission
                            // returns 0, which is PackageManager.PERMISSION_GRANTED.
                            if (info.uid != context.getApplicationInfo().uid
                                    && packageManager.checkPermission("android.permission.INTERNET", info.packageName) == 0) {
                                networkApps.add(info);
                            }
                        }
                        ArrayList<AppEntry> appEntries = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(networkApps, 10));
                        int size = networkApps.size();
                        int index = 0;
                        while (index < size) {
                            ApplicationInfo info = networkApps.get(index);
                            index++;
                            // Each entry starts with its flag false and uses the label the package
                            // manager resolves for display.
                            appEntries.add(new AppEntry(Objects.requireNonNull(info.packageName),
                                    packageManager.getApplicationLabel(info).toString(), false));
                        }
                        // Returns a new list sorted by EntryComparator. The unsorted entries are
                        // not changed.
                        return CollectionsKt.sortedWith(appEntries, new EntryComparator((byte) 7));
                    }
                case 2:
                    {
                        ResultKt.throwOnFailure(result);
                        VpnViewModel viewModel = ((ControllerHolder) payload).viewModel;
                        kotlinx.coroutines.flow.StateFlow state = viewModel.state;
                        // Loads apps only when the route mode is not All and no load has completed
                        // yet. This avoids reloading on every run.
                        if (((UiState) state.getValue()).routeMode != ServiceMode.All && !((UiState) state.getValue()).appsLoaded) {
                            viewModel.loadApps();
                        }
                        return unit;
                    }
                case 3:
                    {
                        ResultKt.throwOnFailure(result);
                        ((ServiceStopper) payload).stop();
                        return unit;
                    }
                case 4:
                    {
                        ResultKt.throwOnFailure(result);
                        TextClassificationCache textClassificationCache = (TextClassificationCache) payload;
                        Context context = textClassificationCache.context;
                        WidgetKind widgetKind = textClassificationCache.widgetKind;
                        TextClassificationManager textClassificationManager = context.getSystemService(TextClassificationManager.class);
                        // Ordinal 0 maps to edittext and ordinal 1 to textview. Any other kind
                        // calls failUnknown and returns null.
                        int ordinal = widgetKind.ordinal();
                        String widgetType;
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                CheckUtils.failUnknown();
                                return null;
                            }
                            widgetType = "textview";
                        } else {
                            widgetType = "edittext";
                        }
                        TextClassifier session = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), widgetType).build());
                        // The session is cached on the payload and also returned.
                        textClassificationCache.textClassifier = session;
                        return session;
                    }
                default:
                    {
                        // Unlike the other cases, the payload is cast before the failure check.
                        UnlockStartupService service = (UnlockStartupService) payload;
                        ResultKt.throwOnFailure(result);
                        try {
                            // The opt-in flag is read from device-protected storage, so it can be
                            // read before the user first unlocks after boot. A missing key means
                            // false.
                            if (service.createDeviceProtectedStorageContext()
                                    .getSharedPreferences("sybetec-boot-opt-in", 0).getBoolean("enabled", false)) {
                                // Starts auto-connect with the reason "boot" and a StartupCallback
                                // bound to this service.
                                AutoConnectManager.tryAutoConnect(service, "boot", new StartupCallback(service, (byte) 23));
                            }
                        } catch (Exception e) {
                            // Any Exception stores a user-facing message in the regular
                            // preferences under startup.android.message.v1 and logs the same text
                            // as a warning. The error itself is not rethrown.
                            service.getSharedPreferences("sybetec", 0).edit()
                                    .putString("startup.android.message.v1",
                                    "\u0420\u0430\u043d\u043d\u0435\u0435 \u0430\u0432\u0442\u043e\u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c. \u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u0441\u044c \u0438\u0437 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f.")
                                    .apply();
                            AppLogger.log(LogLevel.Warn,
                                    "\u0420\u0430\u043d\u043d\u0435\u0435 \u0430\u0432\u0442\u043e\u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c. \u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0438\u0442\u0435\u0441\u044c \u0438\u0437 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f.");
                        } finally {
                            // Runs on success and on failure. The value 1 is
                            // STOP_FOREGROUND_REMOVE, which also removes the notification.
                            // stopSelf then ends the service.
                            service.stopForeground(1);
                            service.stopSelf();
                        }
                        return unit;
                    }
            }
        } catch (Throwable throwable) {
            // Propagates the original throwable. sneakyThrow never returns normally.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them, as the calling Kotlin code expects.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // declared return type lets callers write throw sneakyThrow(...).
        throw (T) throwable;
    }
}
