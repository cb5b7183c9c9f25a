/*
 * Runs the app's main screen: the constructor registers an activity-result launcher, and onCreate
 * applies edge-to-edge system bar styling, then shows a Compose content tree. It also routes
 * intents into the shared view model. The first onCreate for a given view model wires its
 * dependencies (a preferences-backed store, two HTTP clients, a geo file updater and an update
 * checker), seeds its settings and UI state flows, and starts background coroutines. handleIntent
 * either triggers a connect or pulls a subscription import URL out of a deep link, deferring the
 * import while settings are not ready. onResume marks the view model as in the foreground, runs
 * auto-connect once, refreshes state and schedules update checks; onStop reverses the foreground
 * flag and cancels polling.
 */
package ru.sybetec.vpn.android;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.io.File;
import java.net.URLDecoder;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import unnamed.ActionHandler;
import unnamed.ActivityResultRegistry;
import unnamed.AppLogger;
import unnamed.AppRules;
import unnamed.CatalogStore;
import unnamed.Checks;
import unnamed.ClientInfo;
import unnamed.CloseableKt;
import androidx.activity.ComponentActivity;
import unnamed.ComposableLambda;
import unnamed.ComposeDefaults;
import androidx.compose.ui.platform.ComposeView;
import unnamed.Config;
import unnamed.ConfigBuilder;
import unnamed.ConfigKeys;
import unnamed.ConfigLambda;
import unnamed.ConnectServiceBlock;
import unnamed.ContentLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import unnamed.EdgeStyle;
import unnamed.EdgeStyleView;
import unnamed.EdgeToEdgeController;
import unnamed.ErrorUtils;
import unnamed.ErrorWrapper;
import okio.FileSystem;
import unnamed.GeneratorSequence;
import unnamed.GeoFileUpdater;
import unnamed.GroupValuesList;
import io.ktor.client.HttpClient;
import unnamed.Initializer;
import unnamed.Insets;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import unnamed.Launcher;
import unnamed.LauncherContract;
import kotlin.Lazy;
import unnamed.LifecycleContainer;
import unnamed.LifecycleRegistry;
import unnamed.LifecycleState;
import unnamed.ListsKt;
import unnamed.LogLevel;
import unnamed.MatchUtils;
import unnamed.PrefsAdapter;
import unnamed.ProbeFilter;
import unnamed.ProxyNode;
import unnamed.RefreshCoroutine;
import unnamed.RegexMatch;
import unnamed.RequestCodes;
import unnamed.Resolver;
import unnamed.ResolverBuilder;
import unnamed.ResolverGraph;
import unnamed.ResultCallback;
import unnamed.ResultObserver;
import unnamed.Results;
import unnamed.SequenceWrapper;
import unnamed.ServiceHub;
import unnamed.ServiceMode;
import unnamed.SettingsState;
import unnamed.SpeedTracker;
import java.util.concurrent.atomic.AtomicInteger;
import unnamed.StringUtils;
import unnamed.StyleFactory;
import unnamed.SystemBarStyle;
import unnamed.SystemBarStyle30;
import unnamed.SystemBarStyle35;
import unnamed.SystemBars;
import unnamed.TextUtilsKt;
import unnamed.UiState;
import unnamed.UpdateChecker;
import unnamed.UpdateInfo;
import unnamed.UpdateState;
import unnamed.UpdateStatus;
import unnamed.ViewTreeLifecycleOwner;
import unnamed.ViewTreeSavedStateRegistryOwner;
import unnamed.ViewTreeViewModelStoreOwner;
import unnamed.VpnStatus;
import unnamed.VpnStatusHolder;
import unnamed.VpnViewModel;

public final class MainActivity extends ComponentActivity {
    public static final int STABLE;
    /**
     * Resolved on the first getViewModel() call; the constructor never touches it, so every
     * lifecycle method and handleIntent share the one instance it yields.
     */
    public final Lazy viewModel = kotlin.LazyKt.lazy(new Initializer(this, (byte) 6));
    /**
     * Final, so it must be assigned in the constructor; it is built only after the registration
     * steps below have stored the key and its observer.
     */
    public final ServiceHub resultLauncher;
    // What the constructor's inlined ActivityResultRegistry.register reads (private in the real ComponentActivity).
    private final ActivityResultRegistry activityResultRegistry = new ActivityResultRegistry(this);
    /**
     * The constructor refuses to register once this lifecycle has reached STARTED, so its state
     * must still be earlier than STARTED while the object is being built.
     */
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    /**
     * Supplies the numeric suffix of each registration key, so keys stay unique within this
     * activity.
     */
    private final AtomicInteger nextRequestCode = new AtomicInteger();

    static {
        STABLE = 0;
    }

    /**
     * Performs the result-launcher registration inline, which is only allowed here because the
     * lifecycle has not started yet.
     */
    public MainActivity() {
        super();
        ResultCallback callback = new ResultCallback((byte) 20);
        LauncherContract contract = new LauncherContract(this);
        ActivityResultRegistry registry = this.activityResultRegistry;
        Map codeToKey = registry.codeToKey;
        LinkedHashMap keyToCode = registry.keyToCode;
        // The first registration gets the key "activity_rq#0", the next one "activity_rq#1", and
        // so on.
        String key = "activity_rq#" + nextRequestCode.getAndIncrement();
        LinkedHashMap containers = registry.pendingCallbacksOrphan;
        LifecycleRegistry lifecycle = this.lifecycleRegistry;
        // Any state at or beyond STARTED fails; earlier states pass.
        if (lifecycle.state.compareTo(LifecycleState.STARTED) >= 0) {
            throw new IllegalStateException(
                    "LifecycleOwner " + this + " is attempting to register while current state is " + lifecycle.state
                            + ". LifecycleOwners must call register before they are STARTED.");
        }

        // A key that already has a request code keeps it; only a new key draws a fresh code.
        if (keyToCode.get(key) == null) {
            // Pick the first generated request code that is not taken yet
            RequestCodes requestCodes = new RequestCodes((byte) 1);
            // Codes are drawn one by one until one is not yet in codeToKey; if the sequence runs
            // dry, a NoSuchElement error is thrown instead.
            GeneratorSequence codes = new GeneratorSequence(requestCodes, new ProbeFilter(requestCodes, (byte) 27), (byte) 1);
            Iterator iterator = new SequenceWrapper(codes).iterator();
            Number code;
            do {
                if (!iterator.hasNext()) {
                    ErrorUtils.throwNoSuchElement("Sequence contains no element matching the predicate.");
                    throw null;
                }
                code = (Number) iterator.next();
            } while (codeToKey.containsKey(code.intValue()));

            int requestCode = code.intValue();
            // Both maps are written together so that a lookup by code or by key finds the other;
            // updating only one would break result dispatch in one direction.
            codeToKey.put(requestCode, key);
            keyToCode.put(key, requestCode);
        }

        // An existing container for this key is reused, so a repeated registration adds to the
        // same lifecycle binding instead of replacing it.
        LifecycleContainer container = (LifecycleContainer) containers.get(key);
        if (container == null) {
            container = new LifecycleContainer(lifecycle);
        }

        ResultObserver observer = new ResultObserver(registry, key, contract, callback);
        // The observer is attached to the lifecycle and also recorded in the container's list, and
        // the container is then stored back under the key.
        container.observer.addObserver(observer);
        container.lifecycleContainer.add(observer);
        containers.put(key, container);
        this.resultLauncher = new ServiceHub(registry, key, callback, (byte) 3);
    }

    /**
     * A null intent passes both checks and does nothing; an intent with neither the connect action
     * nor data also does nothing.
     */
    public final void handleIntent(Intent intent) {
        String importUrl = null;
        // A connect action only calls vm.connector, which onCreate assigns, and skips all URI
        // handling.
        if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "ru.sybetec.vpn.action.CONNECT")) {
            this.getViewModel().connector.connect();
            return;
        }

        if ((intent != null ? intent.getData() : null) != null) {
            VpnViewModel vm = this.getViewModel();
            String rawUri = String.valueOf(intent.getData());
            String intentUri = StringUtils.trim(rawUri).toString();
            if (!TextUtilsKt.startsWith(intentUri, "tt://?", true)) {
                resolved: {
                    // Parsing runs for every non-https link and for https links containing
                    // "/import"; any other https link skips it and is imported as-is below.
                    if (!TextUtilsKt.startsWith(intentUri, "https://", true) || StringUtils.contains(intentUri, "/import", true)) {
                        // Prefer an explicit url/sub query parameter, otherwise use the last path segment
                        Pattern paramPattern = Pattern.compile("[?&](?:url|sub)=([^&]+)");
                        Matcher matcher = paramPattern.matcher(intentUri);
                        // Only the first url= or sub= parameter is used, and its group 1 runs up
                        // to the next '&' or the end of the link.
                        RegexMatch match = MatchUtils.findMatch(matcher, 0, intentUri);
                        if (match != null) {
                            GroupValuesList groups = match.groupValues;
                            // Group values are built once and cached on the match object for later
                            // reads.
                            if (groups == null) {
                                groups = new GroupValuesList(match);
                                match.groupValues = groups;
                            }

                            String param = (String) groups.get(1);
                            if (param != null) {
                                Object decoded;
                                try {
                                    // If decoding throws, for example on a malformed % escape, the
                                    // raw parameter text is kept. Decoding also turns '+' into a
                                    // space.
                                    decoded = URLDecoder.decode(param, "UTF-8");
                                } catch (Throwable e) {
                                    decoded = new ErrorWrapper(e);
                                }

                                String value = (String) (!(decoded instanceof ErrorWrapper) ? decoded : param);
                                if (value != null) {
                                    intentUri = value;
                                    break resolved;
                                }
                            }
                        }

                        // When the link has no '/', the whole link is returned, so "abc" stays
                        // "abc" before decoding.
                        String segment = StringUtils.substringAfterLast('/', intentUri, intentUri);
                        Object decoded;
                        try {
                            decoded = URLDecoder.decode(segment, "UTF-8");
                        } catch (Throwable e) {
                            decoded = new ErrorWrapper(e);
                        }

                        // As with the parameter, the undecoded segment is kept if decoding fails.
                        intentUri = (String) (!(decoded instanceof ErrorWrapper) ? decoded : segment);
                    }
                }

                // Only a result that starts with https (any case) becomes an import URL; any other
                // result is dropped without notice.
                if (TextUtilsKt.startsWith(intentUri, "https://", true)) {
                    importUrl = intentUri;
                }
            } else {
                importUrl = intentUri;
            }

            if (importUrl != null) {
                // While settings are not ready, the URL is parked on the view model instead of
                // imported; a second early link overwrites the first.
                if (!((SettingsState) vm.settingsState.getValue()).ready) {
                    vm.pendingImportUrl = importUrl;
                    return;
                }

                vm.importSubscription(importUrl);
            }
        }
    }

    public final VpnViewModel getViewModel() {
        return (VpnViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar style gets zero scrims, while the navigation bar style uses the shared
        // default light and dark scrims.
        StyleFactory statusStyle = new StyleFactory((byte) 18);
        Insets statusBarStyle = new Insets(0, 0, statusStyle);
        int lightScrim = SystemBars.defaultLightScrim;
        int darkScrim = SystemBars.defaultDarkScrim;
        StyleFactory navigationStyle = new StyleFactory((byte) 18);
        Insets navigationBarStyle = new Insets(lightScrim, darkScrim, navigationStyle);
        View decorView = this.getWindow().getDecorView();
        // The style implementation is cached in a static field, so it is chosen once per process
        // by SDK level. For example, API 33 gets SystemBarStyle30 and API 35 gets
        // SystemBarStyle35.
        SystemBarStyle impl = SystemBars.impl;
        if (impl == null) {
            int sdk = Build.VERSION.SDK_INT;
            if (sdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                impl = new SystemBarStyle35();
            } else if (sdk >= Build.VERSION_CODES.R) {
                impl = new SystemBarStyle30();
            } else {
                impl = new SystemBarStyle();
            }

            SystemBars.impl = impl;
        }

        EdgeStyle edgeStyle = impl;
        EdgeToEdgeController edgeToEdgeController = new EdgeToEdgeController(edgeStyle, statusBarStyle, navigationBarStyle, this, decorView);
        ViewGroup parent = (ViewGroup) decorView;
        int index = 0;

        // Add a hidden marker view once, tagged with the edge-to-edge style
        while (true) {
            // No child carrying an EdgeStyle tag was found, so a marker is appended. Because it is
            // GONE and never draws, it takes no layout space or drawing time.
            if (index >= parent.getChildCount()) {
                Context context = parent.getContext();
                View marker = new EdgeStyleView(edgeToEdgeController, context);
                marker.setTag(edgeStyle);
                marker.setVisibility(View.GONE);
                marker.setWillNotDraw(true);
                parent.addView(marker);
                break;
            }

            int next = index + 1;
            View child = parent.getChildAt(index);
            // A missing child means the child count changed during the scan.
            if (child == null) {
                throw new IndexOutOfBoundsException();
            }

            // A child tagged with an EdgeStyle means a marker already exists, so none is added and
            // a repeated onCreate on the same decor view stays at one marker.
            if (child.getTag() instanceof EdgeStyle) {
                break;
            }

            index = next;
        }

        // The bar styles are applied first, and the window is adjusted afterwards.
        edgeToEdgeController.run();
        Window window = this.getWindow();
        edgeStyle.adjustWindow(window);

        VpnViewModel vm = this.getViewModel();
        Application application = this.getApplication();
        Initializer activityCallback = new Initializer(this, (byte) 5);
        MutableStateFlow settings = vm.settingsState;
        // This block sets vm.application first, so it runs only once per view model; later
        // onCreate calls for the same instance skip straight to intent handling.
        if (vm.application == null) {
            vm.application = application;
            vm.connector = activityCallback;
            // Private preferences file that later steps also open directly by the same name to
            // read the startup message.
            SharedPreferences sharedPreferences = application.getSharedPreferences("sybetec", Context.MODE_PRIVATE);
            PrefsAdapter prefs = new PrefsAdapter(Objects.requireNonNull(sharedPreferences), (byte) 1);
            vm.store = new CatalogStore(prefs);
            CoroutineScope scope = CloseableKt.getViewModelScope(vm);
            Launcher.launch(scope, Dispatchers.getIO(), null, new ConnectServiceBlock(application, null, (byte) 1), 2);

            // Any failure, including a missing store, falls through to a logged warning and a
            // fresh default selection, so startup never stops on corrupt app-selection data.
            Object loaded;
            try {
                CatalogStore store = vm.store;
                if (store == null) {
                    Checks.throwUninitialized("store");
                    throw null;
                }

                loaded = store.loadAppSelection();
            } catch (Throwable e) {
                loaded = new ErrorWrapper(e);
            }

            if (Results.exceptionOrNull(loaded) != null) {
                AppLogger.log(LogLevel.Warn, "Настройки выбора приложений повреждены: выберите режим заново");
                loaded = new AppRules(2);
            }

            AppRules selection = (AppRules) loaded;
            // The stored package list is copied into a mutable set the view model can edit.
            vm.selectedPackages = ListsKt.toMutableSet(selection.packages);
            MutableStateFlow uiState = vm.uiState;
            uiState.setValue(UiState.copy((UiState) uiState.getValue(), selection.mode, null, false, null, false, 30));
            // The installed-app list is loaded only when the mode restricts the service to some
            // apps, not for All.
            if (selection.mode != ServiceMode.All) {
                vm.refreshAppList();
            }

            // HTTP client for the fetcher, built from a config that first installs a plugin and
            // then applies the resolver setup.
            Config config = new Config((byte) 0);
            config.install(ConfigKeys.plugin, new ActionHandler((byte) 3));
            ConfigBuilder builder = (ConfigBuilder) config.builder;
            ResolverBuilder resolverBuilder = new ResolverBuilder();
            resolverBuilder.setup = new ConfigLambda((byte) 22);
            builder.apply(resolverBuilder);
            Resolver resolver = new Resolver(resolverBuilder);
            HttpClient client = ResolverGraph.create(resolver, config);
            CatalogStore store = vm.store;
            if (store == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            PrefsAdapter storePrefs = (PrefsAdapter) store.prefs;
            // The device ID is generated once and persisted, so every later read, including the
            // one below, gets the same value.
            String hwid = storePrefs.getString("device.hwid");
            if (hwid == null) {
                hwid = CatalogStore.generateId();
                storePrefs.putString("device.hwid", hwid);
            }

            String release = Build.VERSION.RELEASE;
            // Falls back to the SDK number as text, e.g. "34", when the release string is null.
            String osVersion = release == null ? String.valueOf(Build.VERSION.SDK_INT) : release;
            // Trimming removes the joining space when the manufacturer or model is empty.
            String deviceName = StringUtils.trim(Build.MANUFACTURER + " " + Build.MODEL).toString();
            ClientInfo clientInfo = new ClientInfo(hwid, "Android", osVersion, deviceName, "1.1.27");
            vm.fetcher = new ServiceHub(client, clientInfo);

            // A second, separate client serves geo file downloads into an absolute "geo" folder
            // under the app's files directory.
            Config geoConfig = new Config((byte) 0);
            geoConfig.install(ConfigKeys.plugin, new ActionHandler((byte) 2));
            ConfigBuilder geoBuilder = (ConfigBuilder) geoConfig.builder;
            ResolverBuilder geoResolverBuilder = new ResolverBuilder();
            geoResolverBuilder.setup = new ConfigLambda((byte) 22);
            geoBuilder.apply(geoResolverBuilder);
            Resolver geoResolver = new Resolver(geoResolverBuilder);
            HttpClient geoClient = ResolverGraph.create(geoResolver, geoConfig);
            FileSystem fileSystem = FileSystem.SYSTEM;
            File filesDir = application.getFilesDir();
            String dir = new File(filesDir, "geo").getAbsolutePath();
            vm.geoUpdater = new GeoFileUpdater(geoClient, fileSystem, dir);

            // Snapshot taken before the store reads; the copy below merges the loaded values into
            // it.
            SettingsState settingsValue = (SettingsState) settings.getValue();
            CatalogStore configuredStore = vm.store;
            if (configuredStore == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            boolean configured = configuredStore.isConfigured();
            CatalogStore autoConnectStore = vm.store;
            if (autoConnectStore == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            boolean autoConnect = autoConnectStore.isAutoConnect();
            CatalogStore serverStore = vm.store;
            if (serverStore == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            ProxyNode server = serverStore.getSelectedServer();
            String serverName = server != null ? server.getName() : null;
            // Read straight from preferences; the value is null when no startup message was saved.
            String startupMessage = application.getSharedPreferences("sybetec", Context.MODE_PRIVATE).getString("startup.android.message.v1", null);
            CatalogStore dpiStore = vm.store;
            if (dpiStore == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            boolean dpiFragment = ((SharedPreferences) ((PrefsAdapter) dpiStore.prefs).preferences).getBoolean("client.dpiFragment", false);
            CatalogStore themeStore = vm.store;
            if (themeStore == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            // Missing keys default to a dark theme, no DPI fragmenting and, below, an
            // unacknowledged privacy notice.
            boolean darkTheme = ((SharedPreferences) ((PrefsAdapter) themeStore.prefs).preferences).getBoolean("client.darkTheme", true);
            CatalogStore indexStore = vm.store;
            if (indexStore == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            int selectedIndex = indexStore.loadIndex();
            CatalogStore agentStore = vm.store;
            if (agentStore == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            SharedPreferences agentPrefs = (SharedPreferences) ((PrefsAdapter) agentStore.prefs).preferences;
            String emptyAgent = "";
            String storedAgent = agentPrefs.getString("client.userAgent", "");
            // A null stored agent becomes an empty string.
            String userAgent = storedAgent == null ? "" : storedAgent;
            CatalogStore deviceStore = vm.store;
            if (deviceStore == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            PrefsAdapter devicePrefs = (PrefsAdapter) deviceStore.prefs;
            String deviceId = devicePrefs.getString("device.hwid");
            if (deviceId == null) {
                deviceId = CatalogStore.generateId();
                devicePrefs.putString("device.hwid", deviceId);
            }

            CatalogStore privacyStore = vm.store;
            if (privacyStore == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            // Publishes all loaded settings in one update, so observers see them together.
            settings.setValue(
                    SettingsState.copy(settingsValue, configured, autoConnect, false, startupMessage, serverName, dpiFragment, darkTheme,
                            selectedIndex, deviceId, userAgent,
                            ((SharedPreferences) ((PrefsAdapter) privacyStore.prefs).preferences).getBoolean("privacy.notice.v1", false),
                            false, false, null, 129502420));
            ServiceHub fetcher = vm.fetcher;
            if (fetcher == null) {
                Checks.throwUninitialized("fetcher");
                throw null;
            }

            CatalogStore fetcherStore = vm.store;
            if (fetcherStore == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            // A missing or blank stored agent, for example "  ", leaves fetcher.userAgent null;
            // any other value is used unchanged.
            String fetcherAgent = ((SharedPreferences) ((PrefsAdapter) fetcherStore.prefs).preferences).getString("client.userAgent", "");
            if (fetcherAgent != null) {
                emptyAgent = fetcherAgent;
            }

            fetcher.userAgent = StringUtils.isBlank(emptyAgent) ? null : emptyAgent;
            CatalogStore hubStore = vm.store;
            if (hubStore == null) {
                Checks.throwUninitialized("store");
                throw null;
            }

            // The subscription hub and the update checker depend on the store and the application,
            // so they are created only after both exist.
            vm.subscriptionHub = new ServiceHub(hubStore);
            vm.updater = new UpdateChecker(application);
            SettingsState updatedSettings = (SettingsState) settings.getValue();
            if (vm.updater == null) {
                Checks.throwUninitialized("updater");
                throw null;
            }

            // The flag comes from whether the update endpoint constant starts with https, which is
            // fixed for the constant shown.
            settings.setValue(
                    SettingsState.copy(updatedSettings, false, false, false, null, null, false, false, 0, null, null, false,
                            TextUtilsKt.startsWith("https://vpn-updates.example/releases/android/update.json", "https://", false),
                            false, null, 125829119));
            if (vm.updater == null) {
                Checks.throwUninitialized("updater");
                throw null;
            }

            // Leftover downloads are deleted before a fresh check. listFiles yields null when the
            // folder is missing or unreadable, and failed deletions are ignored.
            if (TextUtilsKt.startsWith("https://vpn-updates.example/releases/android/update.json", "https://", false)) {
                UpdateChecker updater = vm.updater;
                if (updater == null) {
                    Checks.throwUninitialized("updater");
                    throw null;
                }

                File[] files = updater.getDownloadDir().listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }

                vm.checkForUpdates(false);
            }

            // Background jobs start before observers are registered, and subscriptions and status
            // are refreshed last, after every dependency is set.
            Launcher.launch(CloseableKt.getViewModelScope(vm), null, null, new SpeedTracker(vm, null, (byte) 4), 3);
            Launcher.launch(CloseableKt.getViewModelScope(vm), null, null, new SpeedTracker(vm, null, (byte) 5), 3);
            vm.startObservers();
            Launcher.launch(CloseableKt.getViewModelScope(vm), null, null, new SpeedTracker(vm, null, (byte) 3), 3);
            vm.refreshSubscriptions();
            vm.refreshStatus();
        }

        // Runs after initialization, so the connector and store exist; an import that arrives
        // before settings are ready is parked.
        this.handleIntent(this.getIntent());
        ContentLambda content = new ContentLambda(this, (byte) 16);
        ComposableLambda composable = new ComposableLambda(-1662738183, true, content);
        ViewGroup.LayoutParams layoutParams = ComposeDefaults.defaultLayoutParams;
        // Reuses a ComposeView that is already the first content child and swaps only its content.
        View existing = ((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeView composeView = existing instanceof ComposeView ? (ComposeView) existing : null;
        if (composeView != null) {
            composeView.setParentCompositionContext(null);
            composeView.setContent(composable);
        } else {
            ComposeView newView = new ComposeView(this);
            newView.setParentCompositionContext(null);
            newView.setContent(composable);
            View rootView = this.getWindow().getDecorView();
            // Compose looks up its lifecycle, view-model store and saved-state owners from the
            // view tree, so the activity is set as each missing one on the decor view before the
            // view is attached.
            if (ViewTreeLifecycleOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_lifecycle_owner, this);
            }

            if (ViewTreeViewModelStoreOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_view_model_store_owner, this);
            }

            if (ViewTreeSavedStateRegistryOwner.get(rootView) == null) {
                rootView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }

            this.setContentView(newView, ComposeDefaults.defaultLayoutParams);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        // Forces a NullPointerException on a null intent before anything else runs.
        intent.getClass();
        super.onNewIntent(intent);
        // Intents delivered to the running activity go through the same connect and import
        // handling as the launch intent.
        this.handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        VpnViewModel vm = this.getViewModel();
        vm.inForeground = true;
        // Auto-connect is checked once per view model; the flag is set only when the store exists,
        // so a resume before initialization retries later.
        if (!vm.autoConnectChecked) {
            CatalogStore store = vm.store;
            if (store != null) {
                vm.autoConnectChecked = true;
                if (store.isAutoConnect()) {
                    vm.autoConnectJob = Launcher.launch(CloseableKt.getViewModelScope(vm), null, null, new ConnectServiceBlock(vm, null, (byte) 2), 3);
                }
            }
        }

        // Keeps the view model's connected flag in line with the process-wide VPN status each time
        // the screen returns.
        vm.setConnected(VpnStatusHolder.INSTANCE.status.getValue() == VpnStatus.Connected);
        if (vm.store != null) {
            Job previousJob = vm.refreshJob;
            // The previous refresh job is passed to the new coroutine, and the field then holds
            // the new job.
            vm.refreshJob = Launcher.launch(CloseableKt.getViewModelScope(vm), null, null, new RefreshCoroutine(previousJob, vm, null, (byte) 1), 3);
        }

        if (vm.updater != null && TextUtilsKt.startsWith("https://vpn-updates.example/releases/android/update.json", "https://", false)) {
            UpdateState state = (UpdateState) vm.updateState.getValue();
            // Handles a return from the install-permission screen: if installs are now allowed, an
            // already downloaded file for the pending update is installed, otherwise a download
            // starts. Either way, the time-based check is skipped.
            if ((state != null ? state.status : null) == UpdateStatus.Permission) {
                UpdateChecker permissionChecker = vm.updater;
                if (permissionChecker == null) {
                    Checks.throwUninitialized("updater");
                    throw null;
                }

                if (((Application) permissionChecker.context).getPackageManager().canRequestPackageInstalls()) {
                    UpdateInfo pendingUpdate = vm.pendingUpdate;
                    if (pendingUpdate != null) {
                        UpdateChecker fileChecker = vm.updater;
                        if (fileChecker == null) {
                            Checks.throwUninitialized("updater");
                            throw null;
                        }

                        File file = fileChecker.findDownloadedFile(pendingUpdate);
                        if (file != null) {
                            vm.installUpdate(file);
                            return;
                        }
                    }

                    vm.startUpdateDownload();
                    return;
                }
            }

            UpdateChecker updater = vm.updater;
            if (updater == null) {
                Checks.throwUninitialized("updater");
                throw null;
            }

            // Check for updates at most every six hours, or when the clock went backwards
            long elapsed = System.currentTimeMillis() - ((SharedPreferences) updater.prefs).getLong("lastCheck", 0L);
            // The interval is 6 × 3,600,000 = 21,600,000 ms. A never-stored lastCheck of 0 makes
            // elapsed equal the current time, so the first resume always checks.
            if (0L > elapsed || elapsed >= 21600000L) {
                vm.checkForUpdates(false);
                return;
            }
        }
    }

    @Override
    public final void onStop() {
        VpnViewModel vm = this.getViewModel();
        vm.inForeground = false;
        // The polling job is cancelled and the field cleared while the screen is hidden, so the
        // next start does not reuse a cancelled job.
        Job job = vm.pollingJob;
        if (job != null) {
            job.cancel(null);
        }

        vm.pollingJob = null;
        super.onStop();
    }
}
