/*
 * Decides whether the VPN may start by itself on boot or app launch. If it may, it builds the
 * selected node, app rules and routing policy and passes them to the VPN service as serialized
 * intent extras. The same class also acts as a set of small strategy objects. Each instance
 * carries a kind byte that install and toString branch on, while every other interface method
 * ignores it. Static helpers read and write the app's preferences file, and syncBootOptIn copies
 * the boot setting into device-protected storage under a shared lock.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.VpnService;
import android.os.Build;
import android.os.SystemClock;
import android.os.UserManager;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

import io.ktor.client.HttpClient;
import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.okhttp.OkHttp;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.client.engine.okhttp.OkHttpEngine;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.KSerializer;
import okio.FileSystem;

import ru.sybetec.vpn.android.vpn.SybetecVpnService;

public class AutoConnectManager implements PluginHook, BoundsCalculator, Cancellable, SocketAdapterFactory,
        ScaleComputer, ExpectedType, MetricsCalculator, ValueHolder, EquivalencePolicy, ErrorMessageSource,
        OffsetResolver, Releasable, Describable {
    /**
     * Instances built ahead of time, one per kind. Their kind picks the install and toString
     * branch, and computeMetrics uses KIND_3 as the bounds calculator below API 30.
     */
    public static final AutoConnectManager KIND_1 = new AutoConnectManager((byte) 1);
    /**
     * Monitor that serializes syncBootOptIn, so two callers cannot interleave their writes of the
     * boot flag.
     */
    public static final Object lock = new Object();
    public static final AutoConnectManager KIND_3 = new AutoConnectManager((byte) 3);
    public static final LevelValue LEVEL_0 = new LevelValue(0);
    public static final LevelValue LEVEL_1 = new LevelValue(1);
    public static final LevelValue LEVEL_2 = new LevelValue(2);
    public static final AutoConnectManager KIND_6 = new AutoConnectManager((byte) 6);
    public static final AutoConnectManager KIND_7 = new AutoConnectManager((byte) 7);
    public static final AutoConnectManager KIND_8 = new AutoConnectManager((byte) 8);
    public static final AutoConnectManager KIND_9 = new AutoConnectManager((byte) 9);
    public static final AutoConnectManager KIND_10 = new AutoConnectManager((byte) 10);
    public static final AutoConnectManager KIND_11 = new AutoConnectManager((byte) 11);
    public static final AutoConnectManager KIND_12 = new AutoConnectManager((byte) 12);
    public static final AutoConnectManager KIND_13 = new AutoConnectManager((byte) 13);
    public static final AutoConnectManager KIND_14 = new AutoConnectManager((byte) 14);
    public static final AutoConnectManager KIND_15 = new AutoConnectManager((byte) 15);
    public static final AutoConnectManager KIND_16 = new AutoConnectManager((byte) 16);
    public static final AutoConnectManager KIND_17 = new AutoConnectManager((byte) 17);
    public static final AutoConnectManager KIND_18 = new AutoConnectManager((byte) 18);
    public static final AutoConnectManager KIND_19 = new AutoConnectManager((byte) 19);
    public static final AutoConnectManager KIND_20 = new AutoConnectManager((byte) 20);
    /**
     * Chooses the branch in install and toString; no other method here reads it.
     */
    public final byte kind;

    /**
     * Kind 23 matches no case in install or toString, so such an instance takes their default
     * branches.
     */
    public AutoConnectManager() {
        kind = 23;
        new ObjectBuffer(16);
        long[] empty = LongArrays.EMPTY;
        new EntrySet();
    }

    /**
     * True only when the privacy notice flag is set, the startup setting for the reason is on, and
     * a node is selected. Reason "boot" reads the boot setting and "launch" the launch setting;
     * any other reason gives false. tryAutoConnect calls this twice, before the slow work and
     * again just before starting the service, so a setting turned off in between still cancels the
     * start.
     */
    public static boolean isAutoConnectAllowed(CatalogStore store, String reason) {
        return ((SharedPreferences) ((IteratorWrapper) store.storage).target).getBoolean("privacy.notice.v1", false)
                && (reason.equals("boot") ? store.isStartupOnBoot()
                        : reason.equals("launch") ? store.isStartupOnLaunch() : false)
                && store.getSelectedNode() != null;
    }

    /**
     * Scans every network the system reports. A network whose capabilities come back null is
     * skipped, and the first VPN-transport match not excluded by the ownership check returns true.
     */
    public static boolean hasForeignVpnActive(Context context) {
        ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
        Network[] allNetworks = connectivity.getAllNetworks();
        for (Network network : allNetworks) {
            NetworkCapabilities capabilities = connectivity.getNetworkCapabilities(network);
            // Transport 4 is the VPN transport; from API 30 on, a VPN owned by this app does not count
            if (capabilities != null && capabilities.hasTransport(4) && (Build.VERSION.SDK_INT < 30
                    || capabilities.getOwnerUid() != context.getApplicationInfo().uid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the message under a fixed preferences key, where it stays until a successful
     * auto-connect removes it, and also logs it as a warning.
     */
    public static void showStartupMessage(Context context, String message) {
        context.getSharedPreferences("sybetec", 0).edit().putString("startup.android.message.v1", message).apply();
        AppLogger logger = AppLogger.INSTANCE;
        AppLogger.log(LogLevel.Warn, message);
    }

    /**
     * Returns true only once the service start has been requested. The checks run in order:
     * settings and current VPN state, another app's VPN, VPN consent, selected node, app rules,
     * geo data, then a final recheck. A foreign VPN, missing consent, an empty app list or a
     * refused service start each store a message through showStartupMessage. Every other refusal
     * returns false silently. shouldContinue lets the caller abort after the slow geo step.
     */
    public static boolean tryAutoConnect(Context context, String reason, Function0 shouldContinue) {
        CatalogStore store = createSettings(context);
        // Skips when the shared VPN state already reports Connected or Connecting, so a running or
        // starting session is not requested twice.
        if (isAutoConnectAllowed(store, reason) && !CollectionUtils.listOf(new VpnStatus[]{VpnStatus.Connected,
                VpnStatus.Connecting}).contains(VpnStatusHolder.state.flow.getValue())) {
            // Snapshot of the shared stop counter. The final gate starts the service only if the
            // counter still holds this value, and the snapshot is also sent in the intent.
            long stopVersion = VpnStatusHolder.stopVersion.get();
            if (hasForeignVpnActive(context)) {
                showStartupMessage(context, "Автоподключение пропущено: другое приложение управляет VPN.");
                return false;
            }
            // A non-null consent intent means the user has not yet granted VPN permission to this
            // app.
            if (VpnService.prepare(context) != null) {
                showStartupMessage(context,
                        "Для автоподключения сначала разрешите VPN при обычном подключении.");
                return false;
            }
            // Searches the loaded catalog for the source holding a node whose qualified key equals
            // the selected name. Without a selected name the method falls through to return false.
            Catalog catalog = store.loadCatalogResult(true);
            String selectedName = catalog.selectedName;
            if (selectedName != null) {
                List sources = catalog.sources;
                if (sources == null || !sources.isEmpty()) {
                    sourceLoop: for (Subscription source : (List<Subscription>) sources) {
                        List nodes = source.nodes;
                        // A source whose node list is empty is skipped without looking at its
                        // nodes.
                        if (nodes != null && nodes.isEmpty()) {
                            continue;
                        }
                        Iterator iterator = nodes.iterator();
                        // Advances through the source's nodes until one's qualified key matches
                        // the selected name. Running out of nodes continues the outer loop with
                        // the next source.
                        do {
                            if (!iterator.hasNext()) {
                                continue sourceLoop;
                            }
                        } while (!NodeKeys.qualifiedKey(source, (ProxyNode) iterator.next()).equals(selectedName));
                        // Only the first matching source is used: every path from here returns, so
                        // later sources are never tried.
                        store.setSelectedName(selectedName);
                        ProxyNode node = store.getSelectedNode();
                        if (node == null) {
                            return false;
                        }
                        AppRules rules = store.loadAppRules();
                        // Mode Only with an empty package list is refused with a message instead
                        // of starting.
                        if (rules.mode == ServiceMode.Only && rules.packages.isEmpty()) {
                            showStartupMessage(context,
                                    "Для автоподключения выберите хотя бы одно приложение для VPN.");
                            return false;
                        }
                        ServiceHub hub = new ServiceHub(store);
                        hub.findGeoConfig();
                        // The policy is the hub's rule options copied with the DPI-fragment
                        // preference from settings passed in; the other copy arguments are null.
                        RoutingPolicy policy = RoutingPolicy.copy(hub.buildRuleOptions(), null, null, null, null, null,
                                null, null, null,
                                ((SharedPreferences) ((IteratorWrapper) store.storage).target)
                                        .getBoolean("client.dpiFragment", false),
                                2047);
                        // Builds a short-lived OkHttp-backed Ktor client just for the geo check.
                        // The engine config block is applied to fresh settings before the engine
                        // is created.
                        HttpClientConfig config = new HttpClientConfig();
                        Function1 engineBlock = config.getEngineConfig$ktor_client_core();
                        Object engineCompanion = OkHttp.INSTANCE;
                        OkHttpConfig settings = new OkHttpConfig();
                        settings.setConfig$ktor_client_okhttp(new SharedLambda((byte) 22));
                        engineBlock.invoke(settings);
                        OkHttpEngine engine = new OkHttpEngine(settings);
                        HttpClient client = new HttpClient(engine, config);
                        boolean geoReady;
                        // Gives the updater the hub's two geo values and the set of tag prefixes
                        // taken from the policy. The answer from needsUpdate becomes the
                        // geoReadyForSelectedSource extra.
                        try {
                            FileSystem fileStore = FileSystem.SYSTEM;
                            File filesDir = context.getFilesDir();
                            String absolutePath = new File(filesDir, "geo").getAbsolutePath();
                            GeoFileUpdater updater = new GeoFileUpdater(client, fileStore, absolutePath);
                            kotlin.Pair geoRules = hub.resolveGeoRules();
                            String first = (String) geoRules.getFirst();
                            String second = (String) geoRules.getSecond();
                            Iterable tags = (Iterable) CoreUtils.geoTags(policy);
                            int size = CollectionUtils.collectionSizeOrDefault(tags, 10);
                            // Each geo tag is cut at ':' by substringBefore, and toSet then drops
                            // repeated prefixes; the size helper only sets the list's starting
                            // capacity.
                            ArrayList prefixes = new ArrayList<>(size);
                            for (String tag : (Iterable<String>) tags) {
                                prefixes.add(StringUtils.substringBefore(':', tag, tag));
                            }
                            updater.setRemoteHashes(first, second, CollectionsKt.toSet(prefixes));
                            geoReady = updater.needsUpdate();
                        } catch (Throwable failure) {
                            try {
                                throw failure;
                            } finally {
                                Closeables.closeFinally(client, failure);
                            }
                        }
                        // Closed on the success path as well, because the catch above closes the
                        // client only on failure.
                        client.close();
                        // Final gate after the slow work: the caller must still want to go on, the
                        // stop counter must equal the snapshot, and the settings must still allow
                        // auto-connect. Failing any of these returns false without a message.
                        if ((Boolean) shouldContinue.invoke() && stopVersion == VpnStatusHolder.stopVersion.get()
                                && isAutoConnectAllowed(store, reason)) {
                            AppLogger logger = AppLogger.INSTANCE;
                            // Integer division turns milliseconds since boot into whole seconds,
                            // so 95400 ms logs as 95.
                            String message = "Автоподключение: запрос службы через "
                                    + SystemClock.elapsedRealtime() / 1000L
                                    + " с после загрузки";
                            AppLogger.log(LogLevel.Info, message);
                            JsonFormat json = new JsonFormat(JsonFactory.create(new BuilderLambda((byte) 28)));
                            try {
                                // The node, policy and rules travel as JSON strings built with
                                // their serializers. The server key, reason, stop snapshot and geo
                                // flag travel as plain extras.
                                context.startForegroundService(new Intent(context, SybetecVpnService.class)
                                        .putExtra("node", json.encode((KSerializer) ProxyNode.Companion.serializer(), node))
                                        .putExtra("serverKey", selectedName)
                                        .putExtra("automaticReason", reason)
                                        .putExtra("automaticStopVersion", stopVersion)
                                        .putExtra("policy",
                                                json.encode((KSerializer) RoutingPolicy.Companion.serializer(), policy))
                                        .putExtra("applicationRules",
                                                json.encode((KSerializer) AppRules.Companion.serializer(), rules))
                                        .putExtra("geoReadyForSelectedSource", geoReady));
                                // A successful request clears any startup message left by an
                                // earlier failed attempt.
                                context.getSharedPreferences("sybetec", 0).edit().remove("startup.android.message.v1")
                                        .apply();
                                return true;
                            } catch (RuntimeException e) {
                                showStartupMessage(context,
                                        "Android ограничил автоподключение. Откройте приложение и подключитесь вручную.");
                                return false;
                            }
                        }
                        return false;
                    }
                }
            }
        }
        return false;
    }

    public static CatalogStore createSettings(Context context) {
        // Every settings view is backed by the same "sybetec" preferences file.
        return new CatalogStore(new IteratorWrapper(Objects.requireNonNull(context.getSharedPreferences("sybetec", 0)),
                (byte) 1));
    }

    /**
     * Copies the boot setting into device-protected storage, which can be read before the user
     * first unlocks the device after boot. Nothing is written while the user is still locked,
     * because the ordinary preferences are not readable then. A failed synchronous commit throws
     * IllegalStateException.
     */
    public static void syncBootOptIn(Context context) {
        synchronized (lock) {
            if (context.getSystemService(UserManager.class).isUserUnlocked()
                    && !context.createDeviceProtectedStorageContext().getSharedPreferences("sybetec-boot-opt-in", 0)
                    .edit().putBoolean("enabled", createSettings(context).isStartupOnBoot()).commit()) {
                throw new IllegalStateException("Check failed.");
            }
        }
    }

    /**
     * Accepts only sockets whose class name starts with the given package prefix, so this factory
     * handles only that provider's sockets.
     */
    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return StringChecks.startsWith(socket.getClass().getName(), "com.google.android.gms.org.conscrypt.", false);
    }

    @Override
    public void release() {}

    @Override
    public boolean equivalent(Object first, Object second) {
        return RuntimeChecks.areEqual(first, second);
    }

    @Override
    public void cancel() {}

    /**
     * Walks up the socket's class hierarchy to the ancestor whose simple name is OpenSSLSocketImpl
     * and builds a reflective adapter on that class. If the walk passes the top of the hierarchy,
     * getSuperclass gives null and an AssertionError names the socket's type.
     */
    @Override
    public SocketAdapter create(SSLSocket socket) throws NoSuchMethodException {
        Class current;
        Class socketClass = current = socket.getClass();
        while (!current.getSimpleName().equals("OpenSSLSocketImpl")) {
            current = current.getSuperclass();
            if (current == null) {
                throw new AssertionError("No OpenSSLSocketImpl superclass of socket of type " + socketClass);
            }
        }
        return new ReflectiveSocketAdapter(current);
    }

    /**
     * Packs one float scale into both 32-bit halves of a long. The mask stops a negative bit
     * pattern from sign-extending over the upper half. For example, scale 0.5f has bits
     * 0x3F000000, so the result is 0x3F0000003F000000.
     */
    @Override
    public long computeScaleFactor(long srcSize, long dstSize) {
        float scale = ScaleMath.minScale(srcSize, dstSize);
        // The same scale is packed into both halves of the result
        long packed = (long) Float.floatToRawIntBits(scale) << 32 | Float.floatToRawIntBits(scale) & 0xffffffffL;
        int state = ScaleFactors.STATE;
        return packed;
    }

    /**
     * Reads the window bounds through Configuration's hidden windowConfiguration field and returns
     * a copy of its Rect. Only the four reflection failures fall back, with a logged warning, to
     * the legacy calculator; any other exception is rethrown.
     */
    @Override
    public Rect computeBounds(Activity activity) {
        try {
            Configuration configuration = activity.getResources().getConfiguration();
            try {
                Field declaredField = Configuration.class.getDeclaredField("windowConfiguration");
                declaredField.setAccessible(true);
                Object windowConfiguration = declaredField.get(configuration);
                Object bounds = windowConfiguration.getClass().getDeclaredMethod("getBounds", null)
                        .invoke(windowConfiguration, null);
                Rect rect = (Rect) bounds;
                return new Rect(rect);
            } catch (Exception e) {
                if (!(e instanceof NoSuchFieldException) && !(e instanceof NoSuchMethodException)
                        && !(e instanceof IllegalAccessException) && !(e instanceof InvocationTargetException)) {
                    throw e;
                }
                BoundsCalculator.DEFAULT.getClass();
                Log.w(BoundsLogging.TAG, e);
                return SharedInstances.LEGACY_BOUNDS.computeBounds(activity);
            }
        } catch (Throwable thrown) {
            // rethrow passes checked exceptions on unchanged without declaring them.
            throw rethrow(thrown);
        }
    }

    @Override
    public String errorMessage() {
        return "expected an Int value";
    }

    /**
     * An Activity gets its window bounds, and an InputMethodService or Application gets the
     * default display's full real size at origin 0,0. Any other context throws
     * IllegalArgumentException. In both accepted cases the density comes from densityProvider.
     */
    @Override
    public WindowMetricsInfo computeMetrics(Context context, DensityProvider densityProvider) {
        Context current = context;
        // Unwrap until an Activity or InputMethodService is found
        while (true) {
            if (!(current instanceof ContextWrapper)) {
                // Reaching a non-wrapper means no Activity or service was found, so the original
                // context is checked instead. For example, an Application is a ContextWrapper
                // whose base is not one, so the walk resets to the Application and passes the
                // Application check below.
                current = context;
                break;
            }
            if (current instanceof Activity || current instanceof InputMethodService) {
                break;
            }
            ContextWrapper wrapper = (ContextWrapper) current;
            // A wrapper with a null base ends the walk at that wrapper.
            if (wrapper.getBaseContext() == null) {
                break;
            }
            current = wrapper.getBaseContext();
        }
        if (current instanceof Activity) {
            Activity activity = (Activity) current;
            BoundsCalculator.DEFAULT.getClass();
            // API 30 and later use the modern calculator; earlier versions use KIND_3, whose
            // computeBounds is the reflective version in this class.
            Rect rect = (Build.VERSION.SDK_INT >= 30 ? ModernBoundsCalculator.INSTANCE : KIND_3).computeBounds(activity);
            WindowBounds bounds = new WindowBounds(rect);
            float density = densityProvider.density(activity);
            return new WindowMetricsInfo(bounds, density);
        }
        if (!(current instanceof InputMethodService) && !(current instanceof Application)) {
            throw new IllegalArgumentException("Must provide a UiContext or Application Context");
        }
        Object systemService = context.getSystemService("window");
        Display defaultDisplay = ((WindowManager) systemService).getDefaultDisplay();
        Point point = new Point();
        // getRealSize reports the whole display, including areas such as system bars, not only the
        // part left for the app.
        defaultDisplay.getRealSize(point);
        int x = point.x;
        int y = point.y;
        Rect rect = new Rect(0, 0, x, y);
        float density = densityProvider.density(context);
        return new WindowMetricsInfo(rect, density);
    }

    @Override
    public long positionOf(LayoutResult layout, int index) {
        return layout.paragraphs.rangeAt(index);
    }

    /**
     * Registers the handler on one of the client's pipelines, chosen by kind. Kind 1 goes on the
     * send pipeline, 14 in a BeforeReceive phase of the response pipeline, and 15 and 17 on the
     * request phase. Every other kind goes on the response transform phase. The handler must have
     * the type its branch casts to, or a ClassCastException is thrown.
     */
    @Override
    public void install(ApiClient client, HookHandler handler) {
        try {
            switch (kind) {
                case 1:
                    {
                        Function2 block = (Function2) handler;
                        client.sendPipeline.intercept(Phases.SEND_PHASE, new Callback(block, null, (byte) 0));
                        return;
                    }
                case 14:
                    {
                        HookCallback callback = (HookCallback) handler;
                        PipelinePhase phase = new PipelinePhase("BeforeReceive", (byte) 2);
                        Pipeline pipeline = client.responsePipeline;
                        PipelinePhase reference = Phases.RECEIVE_PHASE;
                        // Insert the phase right before the reference phase unless it is already there
                        if (!pipeline.hasPhase(phase)) {
                            // If the reference phase is missing, the new phase has no place and
                            // install fails with InvalidPhaseException. A repeated install reuses
                            // the phase already present and only adds another interceptor.
                            int index = pipeline.findPhaseIndex(reference);
                            if (index == -1) {
                                throw new InvalidPhaseException("Phase " + reference + " was not registered for this pipeline");
                            }
                            pipeline.phases.add(index, new PhaseContent(phase, new LastRelation()));
                        }
                        pipeline.intercept(phase, new PhaseCallback(callback, null, (byte) 0));
                        return;
                    }
                case 15:
                    {
                        HookCallback callback = (HookCallback) handler;
                        client.requestPipeline.intercept(Phases.REQUEST_PHASE, new PhaseCallback(callback, null, (byte) 1));
                        return;
                    }
                case 17:
                    {
                        Function2 block = (Function2) handler;
                        client.requestPipeline.intercept(Phases.REQUEST_PHASE, new StageCallback(block, null, (byte) 4));
                        return;
                    }
                default:
                    {
                        HookTransformer transformer = (HookTransformer) handler;
                        client.responsePipeline.intercept(Phases.TRANSFORM_PHASE, new Callback(transformer, null, (byte) 4));
                        return;
                    }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Kind 8 prints an empty brace pair and kind 18 the equality policy name; all other kinds use
     * Object's default string.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 8:
                return "{}";
            case 18:
                return "StructuralEqualityPolicy";
            default:
                return super.toString();
        }
    }

    /**
     * Used by the static KIND_ constants; the byte chooses the install and toString branch.
     */
    public AutoConnectManager(byte kind) {
        this.kind = kind;
    }

    /** The library singleton other files use under this name: the structural equality policy (kind 18, see toString). */
    public static final AutoConnectManager instance = KIND_18;

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown unchanged, while call
     * sites can still write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** Compile-only (vm): the key ActionHandler kind 9 provides a value under (the program never runs that role). */
    public static final Object KEY = new Object();
}
