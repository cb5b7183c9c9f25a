/*
 * Dispatches one-argument callbacks from a single function-reference class. The byte kind, fixed
 * at construction, picks a branch of invokeSuspend, which casts the stored receiver and the
 * argument to the types that branch needs. Branches cover toggling press interactions, updating
 * dialog text, validating routing-form fields and saving the profile, settings toggles that
 * persist values and may reconnect, rebuilding an HTTP client with new timeouts, tap gestures, and
 * hardware key input for a text field. invoke(Object) forwards to invokeSuspend, while the
 * two-argument invoke always throws.
 */
package unnamed;

import android.content.Context;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;

import org.slf4j.Logger;
import kotlin.jvm.functions.Function1;

// Function references for the settings, profile and text input callbacks; kind selects the target.
public final class ActionLambda extends FunctionReference implements ActionConfig, Function1, Function2 {
    /**
     * Branch selector for invokeSuspend. Values 0 to 27 have their own case, and every other
     * value, such as 28, runs the key-input default branch. It is fixed at construction, so one
     * instance always runs the same branch.
     */
    public final byte kind;

    public ActionLambda(SettingsController action, byte it) {
        // Picks the recorded method name and JVM descriptor from it: 19 gives
        // onLaunchAtLoginChange, 20 onAutoConnectOnLaunchChange, 21 onUserAgentChange (the only
        // String descriptor), 22 onThemeChange, 23 onDpiFragmentChange, and any other value, such
        // as 18, onAutoConnectAfterBootChange. Only this metadata depends on the name; the
        // behaviour comes from the switch branch for the same kind. Arity 1 matches the single
        // Boolean or String argument those branches read.
        super(1, action, SettingsController.class, it != 19 ? it != 20 ? it != 21 ? it != 22 ? it != 23 ? "onAutoConnectAfterBootChange" : "onDpiFragmentChange" : "onThemeChange" : "onUserAgentChange" : "onAutoConnectOnLaunchChange" : "onLaunchAtLoginChange", it != 19 ? it != 20 ? it != 21 ? it != 22 ? it != 23 ? "onAutoConnectAfterBootChange(Z)V" : "onDpiFragmentChange(Z)V" : "onThemeChange(Z)V" : "onUserAgentChange(Ljava/lang/String;)V" : "onAutoConnectOnLaunchChange(Z)V" : "onLaunchAtLoginChange(Z)V", 0);
        this.kind = it;
    }

    /**
     * Casts receiver and obj to the types the current kind expects, so a mismatched pairing fails
     * with ClassCastException at the first cast, and a null argument in a Boolean branch fails
     * when it is unboxed. Most branches return Unit.INSTANCE. Cases 3, 7, 8, 9, 24 and 25 return
     * what they compute or delegate, case 10 returns TRUE, and the default branch returns whether
     * the key was handled.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        // Locals shared by several branches: j is the zero stored when logging is switched off and
        // the fallback write timeout. The two statuses are the ones that trigger a reconnect in
        // cases 5 and 23, and handled is the default branch's result, false unless a key is
        // committed or a mapped command runs.
        long j = 0;
        Unit unit = null;
        VpnStatus vpnStatus = VpnStatus.Connecting;
        VpnStatus connectedStatus = VpnStatus.Connected;
        boolean handled = false;
        Unit unit2 = Unit.INSTANCE;
        Object receiver = this.receiver;
        switch (b) {
            case 0:
                {
                    boolean enabled = (Boolean) obj;
                    ClickableNode node = (ClickableNode) receiver;
                    PackedMap presses = node.pressInteractions;
                    // Enabling needs only enableInteractions; the cancel work below runs only when
                    // disabling.
                    if (enabled) {
                        node.enableInteractions();
                    } else {
                        // Cancel tasks are launched only when an interaction source exists, but
                        // the map, the current press and the interactions are reset in either
                        // case.
                        if (node.interactionSource != null) {
                            // Walk the occupied slots of the map's packed metadata.
                            Object[] values = presses.values;
                            long[] metadata = presses.metadata;
                            // lastGroup is the index of the last metadata word scanned. With a
                            // three-word array it is 1, and an array shorter than two words skips
                            // the scan.
                            int lastGroup = metadata.length - 2;
                            if (lastGroup >= 0) {
                                int group = 0;
                                while (true) {
                                    long word = metadata[group];
                                    // Groups whose masked test equals the compared constant are
                                    // skipped without reading their slots; for the others, each
                                    // slot's low byte is checked.
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Eight slots per word, except in the last group. When
                                        // group < lastGroup the shifted value is 0, giving 8, and
                                        // when group == lastGroup it is 1, giving 7. With
                                        // lastGroup 1, group 0 scans 8 slots, and group 1 scans 7
                                        // and then stops the loop.
                                        int slots = 8 - (~(group - lastGroup) >>> 31);
                                        for (int slot = 0; slot < slots; slot++) {
                                            // A low byte below 128 (top bit clear) marks an
                                            // occupied slot, whose value sits at index group*8 +
                                            // slot. For group 1, slot 2, that is index 10.
                                            if ((word & 0xffL) < 128L) {
                                                PressEvent press = (PressEvent) values[(group << 3) + slot];
                                                // Each stored press gets its own cancel task holding
                                                // the press object itself, so clearing the map below
                                                // does not take it away from the task.
                                                CoroutineLaunch.launch(node.getCoroutineScope(), null, null, new PressCancelTask(node, press, null, (byte) 0), 3);
                                            }
                                            // Shifts the next slot's byte into the low position.
                                            word >>= 8;
                                        }
                                        // Only the shortened last group has fewer than 8 slots, so
                                        // this ends the scan after it.
                                        if (slots != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastGroup) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                            // The current press is kept outside the map and gets a separate cancel
                            // task of the other task kind.
                            PressEvent press = node.currentPress;
                            if (press != null) {
                                CoroutineLaunch.launch(node.getCoroutineScope(), null, null, new PressCancelTask(node, press, null, (byte) 1), 3);
                            }
                        }
                        // Reset only after the tasks are launched, so a later enable starts with
                        // no tracked presses.
                        presses.clear();
                        node.currentPress = null;
                        node.disableInteractions();
                    }
                    return unit2;
                }
            case 1:
                {
                    String message = (String) obj;
                    // Logs the argument at Warn level and returns Unit.
                    AppLogger.log(LogLevel.Warn, message);
                    return unit2;
                }
            case 2:
                {
                    String text = (String) obj;
                    DialogCallbacks callbacks = (DialogCallbacks) receiver;
                    MutableStateFlow dialog = callbacks.viewModel.dialogState;
                    // Replaces the dialog state with a copy that carries the new text; the other
                    // arguments are passed to copy as they stand.
                    dialog.setValue(DialogState.copy((DialogState) dialog.getValue(), null, null, false, text, false, 23));
                    return unit2;
                }
            case 3:
                {
                    Request request = (Request) obj;
                    // Returns the handler's result instead of Unit.
                    return ((RequestHandler) receiver).handle(request);
                }
            case 4:
                {
                    Throwable error = (Throwable) obj;
                    ((FailureHandler) receiver).onFailure(error);
                    return unit2;
                }
            case 5:
                {
                    boolean enabled = (Boolean) obj;
                    VpnViewModel viewModel = ((LogsActions) receiver).viewModel;
                    Context application = viewModel.application;
                    if (application == null) {
                        // An uninitialized application throws here, so no preference is written
                        // and no reconnect happens.
                        Checks.throwUninitialized("application");
                        throw null;
                    }
                    // Core logging stays on for one hour.
                    application.getSharedPreferences("sybetec", 0).edit()
                            .putLong("coreLogUntil", enabled ? System.currentTimeMillis() + 3600000L : j).apply();
                    // Runs after the deadline is written. Enabling at time 1,000,000 ms stores
                    // 4,600,000 as coreLogUntil; disabling stores 0.
                    viewModel.applyLogging();
                    VpnStatus status = (VpnStatus) VpnStatusHolder.status.getValue();
                    // A connected or connecting session is restarted so the change reaches it;
                    // when disconnected, the value is only saved.
                    if (status == connectedStatus || status == vpnStatus) {
                        viewModel.reconnect();
                    }
                    return unit2;
                }
            case 6:
                {
                    // Hands the text to the view model's submit and returns Unit.
                    String text = (String) obj;
                    ((VpnViewModel) receiver).submit(text);
                    return unit2;
                }
            case 7:
                {
                    TimeoutSettings timeouts = (TimeoutSettings) obj;
                    EngineConfig config = ((HttpEngine) receiver).config;
                    // Starts from the client held in sharedClient and copies every builder field,
                    // so the new client keeps its pool, interceptors, TLS, proxy and timeout setup
                    // unless later steps replace them.
                    HttpClient client = (HttpClient) HttpEngine.sharedClient.getValue();
                    HttpClientBuilder builder = new HttpClientBuilder();
                    builder.dispatcher = client.dispatcher;
                    builder.connectionPool = client.connectionPool;
                    CollectionUtils.addAll(builder.interceptors, client.interceptors);
                    CollectionUtils.addAll(builder.networkInterceptors, client.networkInterceptors);
                    builder.eventListenerFactory = client.eventListenerFactory;
                    builder.retryOnConnectionFailure = client.retryOnConnectionFailure;
                    builder.authenticator = client.authenticator;
                    builder.followRedirects = client.followRedirects;
                    builder.followSslRedirects = client.followSslRedirects;
                    builder.cookieJar = client.cookieJar;
                    builder.dns = client.dns;
                    builder.proxy = client.proxy;
                    builder.proxySelector = client.proxySelector;
                    builder.proxyAuthenticator = client.proxyAuthenticator;
                    builder.socketFactory = client.socketFactory;
                    builder.sslSocketFactory = client.sslSocketFactory;
                    builder.trustManager = client.trustManager;
                    builder.connectionSpecs = client.connectionSpecs;
                    builder.protocols = client.protocols;
                    builder.hostnameVerifier = client.hostnameVerifier;
                    builder.certificatePinner = client.certificatePinner;
                    builder.callTimeout = client.callTimeout;
                    builder.connectTimeout = client.connectTimeout;
                    builder.readTimeout = client.readTimeout;
                    builder.writeTimeout = client.writeTimeout;
                    builder.pingInterval = client.pingInterval;
                    builder.minWebSocketMessageToCompress = (short) (int) (long) client.minWebSocketMessageToCompress;
                    builder.routeDatabase = client.routeDatabase;
                    builder.taskRunner = client.taskRunner;
                    // Replaces the dispatcher copied a few lines above, so the new client does not
                    // use the shared client's dispatcher.
                    builder.dispatcher = new RequestDispatcher((byte) 3);
                    // The engine's configure block runs after the copy, so it can override any
                    // copied field. It runs before the timeouts, so those take precedence over it.
                    config.configure.invokeSuspend(builder);
                    // A null timeouts argument keeps whatever the copy and configure block set,
                    // and a null field inside it likewise leaves that timeout as is.
                    if (timeouts != null) {
                        Number connectTimeout = timeouts.connectTimeoutMillis;
                        TimeUnit unit3 = TimeUnit.MILLISECONDS;
                        if (connectTimeout != null) {
                            long millis = connectTimeout.longValue();
                            Logger logger = EngineLogging.logger;
                            // Long.MAX_VALUE is turned into 0 before checkMillis; other values
                            // pass unchanged, for example 5000 stays 5000.
                            long finite = millis == Long.MAX_VALUE ? 0L : millis;
                            builder.connectTimeout = Durations.checkMillis(finite);
                        }
                        Number socketTimeout = timeouts.socketTimeoutMillis;
                        if (socketTimeout != null) {
                            long millis = socketTimeout.longValue();
                            Logger logger = EngineLogging.logger;
                            long finite = millis == Long.MAX_VALUE ? 0L : millis;
                            builder.readTimeout = Durations.checkMillis(finite);
                            // The socket timeout feeds both the read and write timeouts, with the
                            // same Long.MAX_VALUE-to-0 mapping.
                            builder.writeTimeout = Durations.checkMillis(millis != Long.MAX_VALUE ? millis : j);
                        }
                    }
                    // Returns a new client built from the builder; the shared client is only read.
                    return new HttpClient(builder);
                }
            case 8:
                // Delegates to the wrapped mapping function and returns its result.
                return ((MappingFunction) receiver).delegate.map(obj);
            case 9:
                // Returns the filter's result for the argument.
                return ((Filter) receiver).test(obj);
            case 10:
                // Accepts any argument and returns TRUE.
                return Boolean.TRUE;
            case 11:
                {
                    String text = (String) obj;
                    VpnViewModel viewModel = ((SettingsActions) receiver).viewModel;
                    // Cases 11 and 13 to 17 share one pattern. The text is checked through
                    // tryChange, and only on success is it written into one field of the routing
                    // state and the profile saved; a rejected value changes nothing. Each case
                    // puts the text at a different argument position of copy, here the ninth.
                    ProfileFieldCheck check = new ProfileFieldCheck(viewModel, text, (byte) 3);
                    // The field check is wrapped in a ChangeGuard, as in cases 15 to 17.
                    if (viewModel.tryChange(new ChangeGuard(viewModel, check, (byte) 8))) {
                        MutableStateFlow form = viewModel.getRoutingState();
                        RoutingState current = (RoutingState) form.getValue();
                        form.setValue(
                                RoutingState.copy(current, null, null, null, null, null, null, null, null, text, null, null, false,
                                false, false, false, null, false, null, false, 2096639));
                        VpnViewModel.saveProfile(viewModel, null, 1);
                    }
                    return unit2;
                }
            case 12:
                {
                    String text = (String) obj;
                    // Unlike its neighbours, this case writes the text straight into the second
                    // field of the routing state, with no check and no profile save.
                    MutableStateFlow form = ((SettingsActions) receiver).viewModel.getRoutingState();
                    form.setValue(
                            RoutingState.copy((RoutingState) form.getValue(), null, text, null, null, null, null, null, null, null, null, null,
                            false, false, false, false, null, false, null, false, 2097139));
                    return unit2;
                }
            case 13:
                {
                    String text = (String) obj;
                    VpnViewModel viewModel = ((SettingsActions) receiver).viewModel;
                    // Cases 13 and 14 pass a ProfileValueCheck to tryChange directly and differ
                    // only in its byte argument and the field written, the fourth here and the
                    // fifth in case 14.
                    if (viewModel.tryChange(new ProfileValueCheck(viewModel, text, (byte) 1))) {
                        MutableStateFlow form = viewModel.getRoutingState();
                        form.setValue(
                                RoutingState.copy((RoutingState) form.getValue(), null, null, null, text, null, null, null, null, null, null,
                                null, false, false, false, false, null, false, null, false, 2097135));
                        VpnViewModel.saveProfile(viewModel, null, 1);
                    }
                    return unit2;
                }
            case 14:
                {
                    String text = (String) obj;
                    VpnViewModel viewModel = ((SettingsActions) receiver).viewModel;
                    if (viewModel.tryChange(new ProfileValueCheck(viewModel, text, (byte) 0))) {
                        MutableStateFlow form = viewModel.getRoutingState();
                        form.setValue(
                                RoutingState.copy((RoutingState) form.getValue(), null, null, null, null, text, null, null, null, null, null,
                                null, false, false, false, false, null, false, null, false, 2097119));
                        VpnViewModel.saveProfile(viewModel, null, 1);
                    }
                    return unit2;
                }
            case 15:
                {
                    String text = (String) obj;
                    VpnViewModel viewModel = ((SettingsActions) receiver).viewModel;
                    // Same guarded pattern as case 11, with check kind 1 and the text in the sixth
                    // field.
                    ProfileFieldCheck check = new ProfileFieldCheck(viewModel, text, (byte) 1);
                    if (viewModel.tryChange(new ChangeGuard(viewModel, check, (byte) 8))) {
                        MutableStateFlow form = viewModel.getRoutingState();
                        RoutingState current = (RoutingState) form.getValue();
                        form.setValue(
                                RoutingState.copy(current, null, null, null, null, null, text, null, null, null, null, null, false,
                                false, false, false, null, false, null, false, 2097087));
                        VpnViewModel.saveProfile(viewModel, null, 1);
                    }
                    return unit2;
                }
            case 16:
                {
                    String text = (String) obj;
                    VpnViewModel viewModel = ((SettingsActions) receiver).viewModel;
                    // Check kind 2, with the text in the seventh field.
                    ProfileFieldCheck check = new ProfileFieldCheck(viewModel, text, (byte) 2);
                    if (viewModel.tryChange(new ChangeGuard(viewModel, check, (byte) 8))) {
                        MutableStateFlow form = viewModel.getRoutingState();
                        RoutingState current = (RoutingState) form.getValue();
                        form.setValue(
                                RoutingState.copy(current, null, null, null, null, null, null, text, null, null, null, null, false,
                                false, false, false, null, false, null, false, 2097023));
                        VpnViewModel.saveProfile(viewModel, null, 1);
                    }
                    return unit2;
                }
            case 17:
                {
                    String text = (String) obj;
                    VpnViewModel viewModel = ((SettingsActions) receiver).viewModel;
                    // Check kind 0, with the text in the eighth field.
                    ProfileFieldCheck check = new ProfileFieldCheck(viewModel, text, (byte) 0);
                    if (viewModel.tryChange(new ChangeGuard(viewModel, check, (byte) 8))) {
                        MutableStateFlow form = viewModel.getRoutingState();
                        RoutingState current = (RoutingState) form.getValue();
                        form.setValue(
                                RoutingState.copy(current, null, null, null, null, null, null, null, text, null, null, null, false,
                                false, false, false, null, false, null, false, 2096895));
                        VpnViewModel.saveProfile(viewModel, null, 1);
                    }
                    return unit2;
                }
            case 18:
                {
                    boolean enabled = (Boolean) obj;
                    VpnViewModel viewModel = ((SettingsController) receiver).viewModel;
                    MutableStateFlow settings = viewModel.settingsState;
                    // While bootSaving is true the toggle is ignored, so repeated toggles do not
                    // start overlapping saves.
                    if (!((SettingsState) settings.getValue()).bootSaving) {
                        settings.setValue(
                                SettingsState.copy((SettingsState) settings.getValue(), false, false, true, null, null, false, false, 0, null, null,
                                false, false, false, null, 134217663));
                        // The save runs in the view model's scope with the requested value, and
                        // this branch returns without waiting for it.
                        CoroutineLaunch.launch(ViewModelScopes.scopeOf(viewModel), null, null, new StartupSettingsSaveCoroutine(viewModel, enabled, null, (byte) 0), 3);
                    }
                    return unit2;
                }
            case 19:
                // Nothing to change for this setting.
                return unit2;
            case 20:
                {
                    boolean enabled = (Boolean) obj;
                    VpnViewModel viewModel = ((SettingsController) receiver).viewModel;
                    // Only a change accepted by ToggleCheck kind 0 removes the stored message key
                    // and updates the state; a rejected toggle leaves both untouched.
                    if (viewModel.tryChange(new ToggleCheck(viewModel, enabled, (byte) 0))) {
                        Context application = viewModel.application;
                        if (application == null) {
                            Checks.throwUninitialized("application");
                            throw null;
                        }
                        // Removes the key from the same preferences file that case 5 uses for the
                        // logging deadline.
                        application.getSharedPreferences("sybetec", 0).edit().remove("startup.android.message.v1").apply();
                        MutableStateFlow settings = viewModel.settingsState;
                        settings.setValue(
                                SettingsState.copy((SettingsState) settings.getValue(), false, enabled, false, null, null, false, false, 0,
                                null, null, false, false, false, null, 134217439));
                    }
                    return unit2;
                }
            case 21:
                {
                    String userAgent = (String) obj;
                    VpnViewModel viewModel = ((SettingsController) receiver).viewModel;
                    // Accepts at most 512 characters with no carriage return or line feed. A
                    // 513-character value, or one containing a newline, is dropped without any
                    // change, and the branch still returns Unit.
                    if (userAgent.length() <= 512 && !StringChecks.contains(userAgent, '\r') && !StringChecks.contains(userAgent, '\n')) {
                        CatalogStore store = viewModel.store;
                        if (store == null) {
                            Checks.throwUninitialized("store");
                            throw null;
                        }
                        if (userAgent.length() > 512 || StringChecks.contains(userAgent, '\r') || StringChecks.contains(userAgent, '\n')) {
                            Requirements.fail("Failed requirement.");
                            return unit;
                        }
                        ((IteratorWrapper) store.storage).putString("client.userAgent", userAgent);
                        // The value is persisted first, then handed to the fetcher and the
                        // settings state; either field being uninitialized throws at its check.
                        ServiceHub fetcher = viewModel.fetcher;
                        if (fetcher == null) {
                            Checks.throwUninitialized("fetcher");
                            throw null;
                        }
                        // A blank value, such as three spaces, is stored and kept in the settings
                        // state as entered, but the fetcher gets null.
                        fetcher.userAgent = !StringChecks.isBlank(userAgent) ? userAgent : null;
                        MutableStateFlow settings = viewModel.settingsState;
                        settings.setValue(
                                SettingsState.copy((SettingsState) settings.getValue(), false, false, false, null, null, false, false, 0, null, userAgent,
                                false, false, false, null, 134152191));
                    }
                    unit = unit2;
                    return unit;
                }
            case 22:
                {
                    boolean enabled = (Boolean) obj;
                    VpnViewModel viewModel = ((SettingsController) receiver).viewModel;
                    // Unlike cases 20 and 23, no tryChange check is made. The store must be
                    // initialized, or this throws before anything changes.
                    CatalogStore store = viewModel.store;
                    if (store == null) {
                        Checks.throwUninitialized("store");
                        throw null;
                    }
                    ((IteratorWrapper) store.storage).putBoolean("client.darkTheme", enabled);
                    MutableStateFlow settings = viewModel.settingsState;
                    settings.setValue(
                            SettingsState.copy((SettingsState) settings.getValue(), false, false, false, null, null, false, enabled, 0, null,
                            null, false, false, false, null, 134209535));
                    return unit2;
                }
            case 23:
                {
                    boolean enabled = (Boolean) obj;
                    VpnViewModel viewModel = ((SettingsController) receiver).viewModel;
                    // Kind 1 of the same ToggleCheck used in case 20. On acceptance the state is
                    // updated and a live connection is restarted, as in case 5.
                    if (viewModel.tryChange(new ToggleCheck(viewModel, enabled, (byte) 1))) {
                        MutableStateFlow settings = viewModel.settingsState;
                        settings.setValue(
                                SettingsState.copy((SettingsState) settings.getValue(), false, false, false, null, null, enabled, false, 0,
                                null, null, false, false, false, null, 134213631));
                        VpnStatus status = (VpnStatus) VpnStatusHolder.status.getValue();
                        if (status == connectedStatus || status == vpnStatus) {
                            viewModel.reconnect();
                        }
                    }
                    return unit2;
                }
            case 24:
                {
                    String text = (String) obj;
                    // Parses the text through Converters and returns the result.
                    return Converters.decode(text);
                }
            case 25:
                {
                    Entry entry = (Entry) obj;
                    // Encodes the entry through Converters and returns the result.
                    return Converters.encode(entry);
                }
            case 26:
                {
                    // The position arrives as a packed long and is passed on unchanged.
                    long position = ((Position) obj).packedValue;
                    TapGestureNode node = (TapGestureNode) receiver;
                    GestureHandler handler = (GestureHandler) NodeLocals.currentValueOf(node, GestureLocals.handler);
                    // Without a gesture handler in the node locals, the tap is ignored.
                    if (handler != null) {
                        GestureRelease release = new GestureRelease(node, position);
                        // The gesture work runs in the node's coroutine scope with the handler,
                        // the position and a release callback for the same position.
                        CoroutineLaunch.launch(node.getCoroutineScope(), null, null, new GestureTask(node, position, handler, release, null), 3);
                    }
                    return unit2;
                }
            case 27:
                {
                    // Registers the argument with the receiver's listeners and returns Unit.
                    ActionConfig listener = (ActionConfig) obj;
                    ((ListenerRegistry) receiver).listeners.add(listener);
                    return unit2;
                }
            default:
                {
                    // Hardware key input for a text field: printable key-downs become a commit of
                    // one code point, and other keys go through the default key mappings.
                    KeyEvent event = ((KeyInput) obj).nativeEvent;
                    TextKeyHandler handler = (TextKeyHandler) receiver;
                    ColumnTracker columnTracker = handler.columnTracker;
                    boolean editable = handler.editable;
                    CommitTextCommand command;
                    // Action 0 is KeyEvent.ACTION_DOWN, so key-up events and control characters
                    // such as tab or newline never produce a commit.
                    if (event.getAction() == 0 && !Character.isISOControl(event.getUnicodeChar())) {
                        DeadKeyCombiner deadKeys = handler.deadKeys;
                        int unicodeChar = event.getUnicodeChar();
                        Integer codePoint;
                        // A set top bit marks a dead key that combines with the next character.
                        if ((0x80000000 & unicodeChar) != 0) {
                            // The accent is stored without its flag bit, and nothing is committed
                            // for this key.
                            deadKeys.pendingDeadChar = unicodeChar & 0x7fffffff;
                            codePoint = null;
                        } else {
                            Integer pending = deadKeys.pendingDeadChar;
                            // A pending accent is consumed by the next printable key, whether or
                            // not the two combine.
                            if (pending != null) {
                                deadKeys.pendingDeadChar = null;
                                int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                                Integer combined = deadChar;
                                // getDeadChar returns 0 when the pair has no combined form; the
                                // plain character is then committed and the accent is lost. For an
                                // acute accent followed by e, the combined é is committed instead.
                                if (deadChar == 0) {
                                    combined = null;
                                }
                                codePoint = combined != null ? combined.intValue() : unicodeChar;
                            } else {
                                codePoint = unicodeChar;
                            }
                        }
                        if (codePoint != null) {
                            int intValue = codePoint;
                            // appendCodePoint produces a two-char string for code points above
                            // 0xFFFF, so supplementary characters commit whole.
                            String text = new StringBuilder().appendCodePoint(intValue).toString();
                            command = new CommitTextCommand(text, 1);
                        } else {
                            command = null;
                        }
                    } else {
                        command = null;
                    }
                    if (command != null) {
                        // On a read-only field the printable key is not committed and handled
                        // stays false, and the key mappings below are not tried for it.
                        if (editable) {
                            handler.apply(ListUtils.listOf(command));
                            columnTracker.cachedColumn = null;
                            handled = true;
                        }
                    } else if (KeyEvents.type(event) == 2) {
                        KeyCommand keyCommand = KeyMappings.defaults.map(event);
                        // Commands that edit text run only on an editable field; commands whose
                        // editsText is false also run on a read-only one.
                        if (keyCommand != null && (!keyCommand.editsText || editable)) {
                            BooleanHolder consumed = new BooleanHolder();
                            // Starts as consumed. The runner holds this holder and may set it to
                            // false, and that value becomes the returned result.
                            consumed.value = true;
                            KeyCommandRunner runner = new KeyCommandRunner(keyCommand, handler, consumed, (byte) 17);
                            TextValue value;
                            // The edit starts from the current value, offset mapping, layout
                            // result and column tracker, and the runner applies the command to it.
                            TextSelectionEdit edit = new TextSelectionEdit(value = handler.value, handler.offsetMapping, handler.fieldState.layoutResult(), columnTracker);
                            runner.invokeSuspend(edit);
                            boolean sameSelection = TextRanges.areEqual(edit.selection, value.selection);
                            AnnotatedText text = edit.text;
                            // onValueChange is called only when the text or the selection differs
                            // from the original, so a command that changes nothing sends no
                            // update.
                            if (!sameSelection || !Intrinsics.areEqual(text, value.text)) {
                                handler.onValueChange.invokeSuspend(TextValue.copy(value, text, edit.selection, 4));
                            }
                            // Marked as changed whenever a mapped command ran, even when the value
                            // stayed the same.
                            handler.inputState.changed = true;
                            handled = consumed.value;
                        }
                    }
                    // True only after a commit on an editable field, or after a mapped command
                    // that left consumed true.
                    return handled;
                }
        }
    }

    /**
     * General constructor that passes all reference metadata through unchanged and stores the
     * branch kind.
     */
    public ActionLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * Calls through Function1 land here and run the branch chosen by kind.
     */
    @Override
    public Object invoke(Object value) {
        return invokeSuspend(value);
    }

    /** ScreenLambda kind 0's event handler (a library role the program never runs): it only has to compile. */
    public ActionLambda(ContentController controller, ScreenNav nav, byte kind) {
        // Records the two-argument onEvent reference on the controller; nav is not stored.
        super(2, controller, ContentController.class, "onEvent", "onEvent(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
        this.kind = kind;
    }

    /**
     * Always throws, naming the kind, since every branch takes exactly one argument.
     */
    @Override
    public Object invoke(Object first, Object second) {
        throw new UnsupportedOperationException("ActionLambda kind " + kind + " takes one argument");
    }
}
