/*
 * Builds the contents of one of several Compose screens: invoke uses the kind byte to pick one of
 * four composable bodies and casts the four captured objects to whatever that body needs. Kind 0
 * remembers a content controller and a view-tag holder, ties a disposable effect to a non-null
 * vpnState and renders a scroll container. Kind 1 renders a button whose label comes from another
 * composable. Kind 2 lays out the whole settings column from a ScreenState snapshot, wiring every
 * control to the SettingsController. Any other kind returns a modifier carrying a selection
 * action. Every branch caches objects with the same pattern: read rememberedValue, compare it by
 * identity to the SlotKeys.EMPTY sentinel, then build and store. Every branch also opens and
 * closes composer groups and nodes in pairs, so the order of composer calls in each branch has to
 * stay the same from one recomposition to the next.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

import java.util.Iterator;

/**
 * One instance stands for one composable body. Which body runs is fixed at construction by kind,
 * so one class can serve several call sites.
 */
public final class ScreenLambda implements Function3 {
    /**
     * Chooses the switch branch in invoke: 0, 1 or 2 select the first three cases, and any other
     * value falls through to the default case. The convenience constructor below fixes it at 1.
     */
    public final byte kind;
    /**
     * The four capture fields are untyped on purpose. Each branch casts them to its own types, so
     * a kind paired with the wrong captures fails with ClassCastException when invoke runs, not
     * when the object is built.
     */
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;
    public final Object capture4;

    /**
     * Stores the values exactly as given. No check ties the captures to the kind here; the casts
     * in invoke are the only check.
     */
    public ScreenLambda(Object capture1, Object capture2, Object capture3, Object capture4, byte kind) {
        this.kind = kind;
        this.capture1 = capture1;
        this.capture2 = capture2;
        this.capture3 = capture3;
        this.capture4 = capture4;
    }

    /**
     * Kind-1 shortcut. Branch 1 casts its arguments back in this same order as Function2, Hook,
     * Function3 and Function0, so the parameter names matter only as those types.
     */
    public ScreenLambda(Function2 function2, Hook hook, Function3 colors, Function0 roundedCornerShape) {
        this(function2, hook, colors, roundedCornerShape, (byte) 1);
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        // Sentinel that rememberedValue hands back for a slot that has never been filled. Each
        // cache below compares against it with == to decide whether to build a new object.
        Object scrollKey = SlotKeys.EMPTY;
        Object capture4 = this.capture4;
        Object capture3 = this.capture3;
        Object capture2 = this.capture2;
        Object capture1 = this.capture1;
        switch (kind) {
            case 0: {
                // Starts as null so that a view whose tag is missing, or is not a ViewTagHolder,
                // falls through to creating a new holder further down.
                ViewTagHolder existingHolder = null;
                final Object vpnState = capture1;
                Combinable combinable = (Combinable) capture2;
                final ScreenNav screenNav = (ScreenNav) capture3;
                final MutableState mutableState = (MutableState) capture4;
                // The receiver in this branch is the measure spec that the content controller is
                // built from.
                MeasureSpecKt measureSpec = (MeasureSpecKt) scopeArg;
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).intValue();
                // Remembered with no keys, so the controller is built only when its slot is first
                // filled. Later values of measureSpec or mutableState do not rebuild it.
                // StateReader kind 6 gives the controller its read access to mutableState.
                Object controllerValue = composer.rememberedValue();
                if (controllerValue == scrollKey) {
                    controllerValue = new ContentController(measureSpec, new StateReader(mutableState, (byte) 6));
                    composer.updateRememberedValue(controllerValue);
                }
                ContentController controller = (ContentController) controllerValue;
                // Also remembered with no keys. Because of that it stays bound to the first
                // controller instance, which is fine only because the controller slot above never
                // rebuilds either.
                Object controllerStateValue = composer.rememberedValue();
                if (controllerStateValue == scrollKey) {
                    controllerStateValue = new ControllerState(new ControllerSource(controller));
                    composer.updateRememberedValue(controllerStateValue);
                }
                ControllerState controllerState = (ControllerState) controllerStateValue;
                // The non-null path opens outer group 1743490539 and the null path opens group
                // 1744076749. Separate keys let the composer swap the holder and effect in or out
                // cleanly when vpnState switches between null and non-null.
                if (vpnState != null) {
                    composer.startReplaceGroup(1743490539);
                    // This inner group wraps only the holder lookup and is closed at the endGroup
                    // just before the effect keys are built.
                    composer.startReplaceGroup(887527095);
                    String fingerprint = Build.FINGERPRINT;
                    ViewTagHolder tagHolder;
                    // Robolectric has no real view hierarchy, so a stub holder is remembered instead.
                    if (fingerprint != null && fingerprint.equals("robolectric")) {
                        composer.startReplaceGroup(1345548711);
                        Object stubHolder = composer.rememberedValue();
                        if (stubHolder == scrollKey) {
                            stubHolder = new StubViewTagHolder();
                            composer.updateRememberedValue(stubHolder);
                        }
                        tagHolder = (StubViewTagHolder) stubHolder;
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(1345729441);
                        // Reads the hosting View from the composition local. changed(view) makes
                        // the holder be looked up again if the content moves to a different view.
                        View view = (View) composer.consume(CompositionLocals.localView);
                        boolean viewChanged = composer.changed(view);
                        Object holder = composer.rememberedValue();
                        if (viewChanged || holder == scrollKey) {
                            // Reuses a holder that another composition has already attached to the
                            // same view, so all of them share one. A null tag or a tag of another
                            // type fails the instanceof check, and the new holder then replaces it
                            // on the view.
                            Object tag = view.getTag(R.id.activity_view_tag);
                            if (tag instanceof ViewTagHolder) {
                                existingHolder = (ViewTagHolder) tag;
                            }
                            if (existingHolder == null) {
                                holder = new ViewHolderImpl(view);
                                // Storing the holder under R.id.activity_view_tag is what lets
                                // later lookups on this view find and share it.
                                view.setTag(R.id.activity_view_tag, holder);
                            } else {
                                holder = existingHolder;
                            }
                            composer.updateRememberedValue(holder);
                        }
                        tagHolder = (ViewTagHolder) holder;
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                    // The same four values are the keys of the disposable effect and the captures
                    // of the ActionRunner. Keeping the two lists in step means the effect is
                    // rebuilt exactly when its captures would go stale.
                    Object[] keys = {vpnState, controller, controllerState, tagHolder};
                    // Uses the non-short-circuit | so every changed call runs on every pass. With
                    // ||, later calls would be skipped, and each changed check would then compare
                    // against the wrong stored value.
                    boolean keysChanged = composer.changed(vpnState) | composer.changedInstance(controller)
                            | composer.changedInstance(controllerState) | composer.changedInstance(tagHolder);
                    Object effect = composer.rememberedValue();
                    if (keysChanged || effect == scrollKey) {
                        // ActionRunner kind 5 captures all four keys and becomes the effect body.
                        effect = new ActionRunner(vpnState, controller, controllerState, tagHolder, (byte) 5);
                        composer.updateRememberedValue(effect);
                    }
                    // The effect is handed the keys array so it can be disposed and run again
                    // whenever any of the four change.
                    CollectionUtils.disposableEffect(keys, (ActionConfig) effect, composer);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(1744076749);
                    composer.endGroup(false);
                }
                int permissionFlags = RequestedPermissionManager.flags;
                if (vpnState != null) {
                    // combineWith may return null, and in that case the original combinable from
                    // capture2 is kept. For example, with vpnState null this whole block is
                    // skipped and capture2 goes to the scroll container unchanged.
                    Combinable combined = combinable.combineWith(new MutableRef(vpnState));
                    if (combined != null) {
                        combinable = combined;
                    }
                }
                // The event callback is rebuilt only when the controller or screenNav changes, so
                // the scroll container gets a stable Function2 instance across recompositions.
                boolean inputsChanged = composer.changed(controller) | composer.changed(screenNav);
                Object onEvent = composer.rememberedValue();
                if (inputsChanged || onEvent == scrollKey) {
                    onEvent = new ActionLambda(controller, screenNav, (byte) 11);
                    composer.updateRememberedValue(onEvent);
                }
                // Hands the controller state, the possibly combined modifier and the event
                // callback to the container, with a fixed flag value of 8.
                ColorUtils.scrollContainer(controllerState, combinable, (Function2) onEvent, composer, 8);
                return unit;
            }
            case 1: {
                Function2 function2 = (Function2) capture1;
                Hook hook = (Hook) capture2;
                Function3 function3 = (Function3) capture3;
                Function0 function0 = (Function0) capture4;
                Modifier modifier = (Modifier) scopeArg;
                UiComposer composer = UiComposer.of(composerArg);
                // Unlike kind 0, this branch uses the change flags to decide whether the button
                // can be skipped.
                int intValue = ((Integer) changedArg).intValue();
                // Bits 1–2 (mask 6) describe the modifier. When the caller left them at 0, the
                // composer is asked directly and sets 4 for changed or 2 for unchanged. Example:
                // changedArg 0 with a new modifier gives intValue 4.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(modifier) ? 4 : 2;
                }
                // Bit 0 is passed separately. The second argument is false only when the bits
                // under mask 19 equal 18, meaning bit 1 ("unchanged") and bit 4 are set and bit 0
                // is clear. Example: intValue 2 gives 2 & 19 = 2, which is not 18, so the body
                // runs. When shouldExecute returns false, skipToGroupEnd keeps the previous
                // output.
                if (composer.shouldExecute(intValue & 1, (intValue & 19) != 18)) {
                    // The label is produced by calling the captured composable with flags 0. Its
                    // result is cast to String, so a composable returning anything else throws
                    // here.
                    String label = (String) function2.invoke(composer, 0);
                    // A blank label is only reported to the logger. Rendering carries on with the
                    // blank text rather than stopping.
                    if (StringUtils.isBlank(label)) {
                        Logger.reportError("Label must not be blank");
                    }
                    // getClass() on hook throws NullPointerException if hook is null; its value is
                    // not otherwise used here.
                    hook.getClass();
                    // The shift moves the modifier's flag bits 1–3 up by nine to bits 10–12, which
                    // mask 7168 keeps. Example: intValue 4 gives 4 << 9 = 2048, and 2048 & 7168 =
                    // 2048, so render sees the modifier as changed.
                    Buttons.defaults.render(label, Boolean.TRUE, modifier, function3, function0, composer, (intValue << 9) & 7168);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                // Settings screen content
                ScreenState screenState = (ScreenState) capture1;
                Palette palette = (Palette) capture2;
                SettingsController controller = (SettingsController) capture3;
                MutableState mutableState2 = (MutableState) capture4;
                ColumnScope appearance = (ColumnScope) scopeArg;
                UiComposer composer = UiComposer.of(composerArg);
                int intValue2 = ((Integer) changedArg).intValue();
                // These four setters are shared by every layout node opened below, and each node
                // applies them in the same order: policy, locals, key hash, modifier.
                NodeSetter setModifier = ScrollKey.SET_MODIFIER;
                NodeSetter setKeyHash = ScrollKey.SET_COMPOSITE_KEY_HASH;
                NodeSetter setLocals = ScrollKey.SET_RESOLVED_LOCALS;
                NodeSetter setPolicy = ScrollKey.SET_MEASURE_POLICY;
                // The row and column arrangement and alignment values are read once and reused by
                // every row and column in the branch.
                Arrangement.Horizontal rowArrangement = ColorUtils.START_ARRANGEMENT;
                Alignment.Vertical rowAlignment = Alignment.Companion.getCenterVertically();
                Arrangement.Vertical columnArrangement = ColorUtils.TOP_ARRANGEMENT;
                Alignment.Horizontal columnAlignment = Alignment.Companion.getStart();
                // Null check on the receiver scope, which is not used beyond this.
                appearance.getClass();
                // Same skip test as kind 1 but with masks 17 and 16: the body is skipped only when
                // bit 4 is set and bit 0 is clear. Example: intValue2 16 gives 16 & 17 = 16, so
                // when shouldExecute declines, skipToGroupEnd keeps the earlier layout.
                if (composer.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // The flags are copied into locals once. The hint conditions further down mix
                    // these copies with direct reads of the same ScreenState, and both come from
                    // the one snapshot object.
                    boolean autostartSupported = screenState.autostartSupported;
                    boolean connectOnLaunch = screenState.connectOnLaunch;
                    String lastServer = screenState.lastServerName;
                    boolean locked = screenState.autostartLocked;
                    boolean bootMode = screenState.connectOnBootAvailable;
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    // The whole autostart block exists only when autostartSupported is true.
                    // Otherwise the empty group 173470492 keeps the group structure in balance.
                    if (autostartSupported) {
                        composer.startReplaceGroup(171372629);
                        // bootMode picks which of the two fixed header strings is shown. The same
                        // flag later decides which switch and titles the card uses.
                        SettingsComponents.sectionHeader(bootMode ? "\u0410\u0432\u0442\u043e\u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435"
                                : "\u0417\u0430\u043f\u0443\u0441\u043a \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f",
                                null, composer, 0);
                        // The autostart card is a full-width decorated modifier. Its children are
                        // laid out by the column policy built on the next line.
                        Combinable autostartCard = FloatAnimations.decorate(SizeModifiers.fillMaxWidth(emptyModifier), false, composer, 6, 15);
                        // Every node block follows the same steps: build a measure policy, take
                        // the composite key hash and the current locals, materialize the modifier,
                        // then open a reusable node. The steps run in this order on each pass so
                        // that the setters always find the same node.
                        MeasurePolicy autostartPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, composer, 0);
                        int autostartHash = Long.hashCode(NetworkUtils.currentCompositeKeyHash(composer));
                        ComponentScope autostartLocals = composer.currentLocalMap();
                        Combinable autostartModifier = ComposeHelpers.materializeModifier(composer, autostartCard);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        // On the first composition a new layout node is created; on later passes
                        // the existing node is reused and the setters below only refresh it.
                        if (composer.isInserting()) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, autostartPolicy);
                        Updater.set(setLocals, composer, autostartLocals);
                        NodeUpdates.setCompositeKeyHash(autostartHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, autostartModifier);
                        // In boot mode the first switch is the reboot switch; otherwise it is the
                        // login switch. The two replace groups use different keys so that flipping
                        // bootMode swaps the rows cleanly.
                        if (bootMode) {
                            composer.startReplaceGroup(1596092607);
                            boolean afterReboot = screenState.connectAfterReboot;
                            // The reboot switch is enabled whenever autostartLocked is false, and
                            // its checked state comes from connectAfterReboot.
                            boolean rebootEnabled = !locked;
                            // Each toggle callback in this branch is remembered under the
                            // controller alone, so it is rebuilt only when a different
                            // SettingsController instance is passed in. The byte selects which
                            // ControlActionLambda action runs.
                            boolean rebootChanged = composer.changedInstance(controller);
                            Object onRebootToggle = composer.rememberedValue();
                            if (rebootChanged || onRebootToggle == scrollKey) {
                                onRebootToggle = new ControlActionLambda(controller, (byte) 18);
                                composer.updateRememberedValue(onRebootToggle);
                            }
                            // Arguments are title, subtitle, checked, enabled, callback and
                            // composer. The title and subtitle are fixed strings.
                            Layouts.switchRow("\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u0442\u044c \u043f\u043e\u0441\u043b\u0435 \u043f\u0435\u0440\u0435\u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0438",
                                    "\u041f\u043e\u0441\u043b\u0435 \u043f\u0435\u0440\u0432\u043e\u0439 \u0440\u0430\u0437\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u043a\u0438 \u0442\u0435\u043b\u0435\u0444\u043e\u043d\u0430",
                                    afterReboot, rebootEnabled, (ActionConfig) (FunctionBase) onRebootToggle, composer, 0);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(1596457353);
                            // Example: locked false and launchAtLoginAvailable false gives
                            // loginEnabled false, so the switch is shown but cannot be toggled.
                            boolean loginEnabled = !locked && screenState.launchAtLoginAvailable;
                            boolean loginChanged = composer.changedInstance(controller);
                            Object onLoginToggle = composer.rememberedValue();
                            if (loginChanged || onLoginToggle == scrollKey) {
                                onLoginToggle = new ControlActionLambda(controller, (byte) 19);
                                composer.updateRememberedValue(onLoginToggle);
                            }
                            // This switch is passed false as its checked value, and flags 54
                            // instead of the 0 the other switch rows use.
                            Layouts.switchRow("\u0417\u0430\u043f\u0443\u0441\u043a\u0430\u0442\u044c \u043f\u0440\u0438 \u0432\u0445\u043e\u0434\u0435 \u0432 \u0441\u0438\u0441\u0442\u0435\u043c\u0443",
                                    "\u0410\u0432\u0442\u043e\u0437\u0430\u0433\u0440\u0443\u0437\u043a\u0430 ORBIT LINK",
                                    false, loginEnabled, (ActionConfig) (FunctionBase) onLoginToggle, composer, 54);
                            composer.endReplaceGroup();
                        }
                        // The separator sits between the first switch and the launch switch, so it
                        // appears in both modes.
                        ComposeHelpers.separator(null, composer, 0);
                        String launchTitle = bootMode
                                ? "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u0442\u044c \u043f\u0440\u0438 \u043e\u0442\u043a\u0440\u044b\u0442\u0438\u0438 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f"
                                : "\u041f\u043e\u0434\u043a\u043b\u044e\u0447\u0430\u0442\u044c VPN \u043f\u0440\u0438 \u0437\u0430\u043f\u0443\u0441\u043a\u0435";
                        // With a saved server name, the subtitle is a fixed prefix followed by
                        // that name; with null, a fixed fallback sentence is used instead.
                        String launchSubtitle = lastServer != null
                                ? "\u041f\u043e\u0441\u043b\u0435\u0434\u043d\u0438\u0439 \u0441\u0435\u0440\u0432\u0435\u0440: "
                                .concat(lastServer)
                                : "\u041a \u043f\u043e\u0441\u043b\u0435\u0434\u043d\u0435\u043c\u0443 \u0443\u0441\u043f\u0435\u0448\u043d\u043e \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0451\u043d\u043d\u043e\u043c\u0443 \u0441\u0435\u0440\u0432\u0435\u0440\u0443";
                        // Read again straight from screenState; it is the same field as the
                        // connectOnLaunch local.
                        boolean launchChecked = screenState.connectOnLaunch;
                        boolean launchEnabled = !locked;
                        boolean launchChanged = composer.changedInstance(controller);
                        Object onLaunchToggle = composer.rememberedValue();
                        if (launchChanged || onLaunchToggle == scrollKey) {
                            // ControlActionLambda kind 20 is the handler for the launch switch.
                            onLaunchToggle = new ControlActionLambda(controller, (byte) 20);
                            composer.updateRememberedValue(onLaunchToggle);
                        }
                        Layouts.switchRow(launchTitle, launchSubtitle, launchChecked, launchEnabled, (ActionConfig) (FunctionBase) onLaunchToggle, composer, 0);
                        // Closes the autostart card node. The hints that follow are therefore
                        // placed below the card, not inside it.
                        composer.endNode();
                        // An empty group kept in place so the group sequence stays the same.
                        composer.startReplaceGroup(172669948);
                        composer.endReplaceGroup();
                        // The login hint appears only outside boot mode and only when
                        // connect-on-launch is on. Example: bootMode false and connectOnLaunch
                        // true shows it.
                        if (!bootMode && connectOnLaunch) {
                            composer.startReplaceGroup(172769458);
                            TextStyle loginHintStyle = ((TextStyles) composer.consume(ThemeKeys.TYPOGRAPHY)).hintStyle;
                            TaskFormatKt.text("\u0414\u043b\u044f \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u043f\u043e\u0441\u043b\u0435 \u0432\u0445\u043e\u0434\u0430 \u0432 \u0441\u0438\u0441\u0442\u0435\u043c\u0443 \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u0438 \u0430\u0432\u0442\u043e\u0437\u0430\u043f\u0443\u0441\u043a \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f.",
                                    null, palette.hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, loginHintStyle, composer, 6, 0, 131066);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(172910012);
                            composer.endReplaceGroup();
                        }
                        // && binds tighter than ||, so the hint is hidden when both connect
                        // options are off, or when a server name is saved. Example:
                        // connectOnLaunch true, connectAfterReboot false, lastServer null gives
                        // false || false, so the server hint is shown.
                        if (!connectOnLaunch && !screenState.connectAfterReboot || lastServer != null) {
                            composer.startReplaceGroup(173170908);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(173035159);
                            TextStyle serverHintStyle = ((TextStyles) composer.consume(ThemeKeys.TYPOGRAPHY)).hintStyle;
                            TaskFormatKt.text("\u0421\u0435\u0440\u0432\u0435\u0440 \u0434\u043b\u044f \u0430\u0432\u0442\u043e\u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f \u0441\u043e\u0445\u0440\u0430\u043d\u0438\u0442\u0441\u044f \u043f\u043e\u0441\u043b\u0435 \u0443\u0441\u043f\u0435\u0448\u043d\u043e\u0433\u043e \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u044f.",
                                    null, palette.hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, serverHintStyle, composer, 6, 0, 131066);
                            composer.endReplaceGroup();
                        }
                        String autostartMessage = screenState.autostartMessage;
                        // A null message leaves group 173203488 empty. A non-null message is shown
                        // as hint text in group 173203489.
                        if (autostartMessage == null) {
                            composer.startReplaceGroup(173203488);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(173203489);
                            TextStyle messageStyle = ((TextStyles) composer.consume(ThemeKeys.TYPOGRAPHY)).hintStyle;
                            TaskFormatKt.text(autostartMessage, null, palette.hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, messageStyle, composer, 0, 0, 131066);
                            composer.endReplaceGroup();
                        }
                        composer.startReplaceGroup(173464540);
                        composer.endReplaceGroup();
                        // Closes group 171372629, which was opened at the start of the autostart
                        // block.
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(173470492);
                        composer.endReplaceGroup();
                    }
                    // The VPN section is shown for every vpnMode other than
                    // ProviderKind.Unsupported. Its contents are delegated to the layouts helper
                    // along with the full state and the controller.
                    if (screenState.vpnMode != ProviderKind.Unsupported) {
                        composer.startReplaceGroup(173524122);
                        SettingsComponents.sectionHeader("VPN", null, composer, 6);
                        Layouts.vpnSection(screenState, controller, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(173587548);
                        composer.endReplaceGroup();
                    }
                    // The kill-switch card is shown only when showKillSwitch is true.
                    if (screenState.showKillSwitch) {
                        composer.startReplaceGroup(173644371);
                        Combinable killSwitchCard = FloatAnimations.decorate(SizeModifiers.fillMaxWidth(emptyModifier), false, composer, 6, 15);
                        boolean killSwitchChanged = composer.changedInstance(controller);
                        Object onKillSwitchClick = composer.rememberedValue();
                        if (killSwitchChanged || onKillSwitchClick == scrollKey) {
                            // ClickActionLambda kind 22 is a different class from the
                            // ControlActionLambda kind 22 used for the theme toggle, so the shared
                            // byte value does not mix up the two handlers.
                            onKillSwitchClick = new ClickActionLambda(controller, (byte) 22);
                            composer.updateRememberedValue(onKillSwitchClick);
                        }
                        // The whole card is made clickable and then padded by 16. None of the
                        // three texts inside has its own handler, so a tap anywhere on the card
                        // runs the one callback.
                        Combinable killSwitchPadded = ColorUtils.padding(SizeModifiers.clickable(killSwitchCard, false, null, null, (Function0) (FunctionBase) onKillSwitchClick, 15), 16.0f);
                        // A Cfg built from 4.0f is passed in the arrangement position instead of
                        // the default top arrangement, with flags 6.
                        MeasurePolicy killSwitchPolicy = ColumnPolicies.columnPolicy(new Cfg(4.0f, new Size((byte) 1)), columnAlignment, composer, 6);
                        int killSwitchHash = Long.hashCode(NetworkUtils.currentCompositeKeyHash(composer));
                        ComponentScope killSwitchLocals = composer.currentLocalMap();
                        Combinable killSwitchModifier = ComposeHelpers.materializeModifier(composer, killSwitchPadded);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, killSwitchPolicy);
                        Updater.set(setLocals, composer, killSwitchLocals);
                        NodeUpdates.setCompositeKeyHash(killSwitchHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, killSwitchModifier);
                        // One typography key serves all three text styles in this card.
                        MetaKey metaKey = ThemeKeys.TYPOGRAPHY;
                        TextStyle killSwitchTitleStyle = ((TextStyles) composer.consume(metaKey)).titleStyle;
                        TaskFormatKt.text("\u0411\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0438\u043d\u0442\u0435\u0440\u043d\u0435\u0442 \u0431\u0435\u0437 VPN",
                                null, palette.titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, killSwitchTitleStyle, composer, 6, 0, 131066);
                        TextStyle killSwitchHintStyle = ((TextStyles) composer.consume(metaKey)).hintStyle;
                        TaskFormatKt.text("\u0415\u0441\u043b\u0438 VPN \u043e\u0431\u043e\u0440\u0432\u0451\u0442\u0441\u044f, \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u044f \u043d\u0435 \u0432\u044b\u0439\u0434\u0443\u0442 \u0432 \u0441\u0435\u0442\u044c \u043c\u0438\u043c\u043e \u043d\u0435\u0433\u043e. \u041e\u0442\u043a\u0440\u043e\u044e\u0442\u0441\u044f \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 VPN Android: \u0443 ORBIT LINK \u0432\u043a\u043b\u044e\u0447\u0438\u0442\u0435 \u00ab\u041f\u043e\u0441\u0442\u043e\u044f\u043d\u043d\u0430\u044f VPN\u00bb \u0438 \u00ab\u0411\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u0442\u044c \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u044f \u0431\u0435\u0437 VPN\u00bb.",
                                null, palette.hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, killSwitchHintStyle, composer, 0, 0, 131066);
                        TextStyle killSwitchLinkStyle = ((TextStyles) composer.consume(metaKey)).titleStyle;
                        // The last line is drawn in accentColor and title style, but it has no
                        // click handler of its own.
                        TaskFormatKt.text("\u041e\u0442\u043a\u0440\u044b\u0442\u044c \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438 VPN",
                                null, palette.accentColor, 0L, 0L, null, 0L, 0, false, 0, 0, killSwitchLinkStyle, composer, 6, 0, 131066);
                        // Closes the kill-switch card node before its replace group ends, keeping
                        // node and group nesting in matching order.
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(174268060);
                        composer.endReplaceGroup();
                    }
                    SettingsComponents.sectionHeader("\u041e\u0444\u043e\u0440\u043c\u043b\u0435\u043d\u0438\u0435", null, composer, 6);
                    // The theme card is a padded row that holds a text column and a switch.
                    Combinable themeCard = ColorUtils.padding(FloatAnimations.decorate(SizeModifiers.fillMaxWidth(emptyModifier), false, composer, 6, 15), 16.0f);
                    // The row centers its children vertically, with flags 48.
                    MeasurePolicy themeRowPolicy = RowPolicies.rowPolicy(rowArrangement, rowAlignment, composer, 48);
                    int themeRowHash = Long.hashCode(NetworkUtils.currentCompositeKeyHash(composer));
                    ComponentScope themeRowLocals = composer.currentLocalMap();
                    Combinable themeRowModifier = ComposeHelpers.materializeModifier(composer, themeCard);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.isInserting()) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setPolicy, composer, themeRowPolicy);
                    Updater.set(setLocals, composer, themeRowLocals);
                    NodeUpdates.setCompositeKeyHash(themeRowHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, themeRowModifier);
                    // Weight 1.0 with fill true lets the text column take all the width the switch
                    // leaves over, which pushes the switch to the end of the row.
                    Weight weight = new Weight(1.0f, true);
                    MeasurePolicy themeColumnPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, composer, 0);
                    int themeColumnHash = Long.hashCode(NetworkUtils.currentCompositeKeyHash(composer));
                    ComponentScope themeColumnLocals = composer.currentLocalMap();
                    Combinable themeColumnModifier = ComposeHelpers.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.isInserting()) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setPolicy, composer, themeColumnPolicy);
                    Updater.set(setLocals, composer, themeColumnLocals);
                    NodeUpdates.setCompositeKeyHash(themeColumnHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, themeColumnModifier);
                    MetaKey metaKey2 = ThemeKeys.TYPOGRAPHY;
                    TextStyle themeTitleStyle = ((TextStyles) composer.consume(metaKey2)).titleStyle;
                    long titleColor = palette.titleColor;
                    // accentColor is read here but also used later for the DPI switch colors, so
                    // it stays in scope for the rest of the branch.
                    long accentColor = palette.accentColor;
                    TaskFormatKt.text("\u0422\u0451\u043c\u043d\u0430\u044f \u0442\u0435\u043c\u0430", null, titleColor, 0L, 0L, null,
                            0L, 0, false, 0, 0, themeTitleStyle, composer, 6, 0, 131066);
                    TextStyle themeHintStyle = ((TextStyles) composer.consume(metaKey2)).hintStyle;
                    TaskFormatKt.text("\u0421\u0432\u0435\u0442\u043b\u0430\u044f \u043f\u0440\u0438\u0433\u043e\u0434\u0438\u0442\u0441\u044f \u0434\u043d\u0451\u043c \u043d\u0430 \u0443\u043b\u0438\u0446\u0435",
                            null, palette.hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, themeHintStyle, composer, 6, 0, 131066);
                    // Closes only the inner text column. The switch that follows is added to the
                    // row.
                    composer.endNode();
                    boolean darkTheme = screenState.darkTheme;
                    boolean themeChanged = composer.changedInstance(controller);
                    Object onThemeToggle = composer.rememberedValue();
                    if (themeChanged || onThemeToggle == scrollKey) {
                        // The theme toggle handler is ControlActionLambda kind 22, remembered
                        // under the controller.
                        onThemeToggle = new ControlActionLambda(controller, (byte) 22);
                        composer.updateRememberedValue(onThemeToggle);
                    }
                    // The switch colors use checkedColor for the checked state and accentColor at
                    // 0.3 alpha for the second color. Both switches in this branch use the same
                    // call with mask 65532.
                    ButtonKind.toggle(darkTheme, (ActionConfig) (FunctionBase) onThemeToggle, null, false,
                            Colors.switchColors(palette.checkedColor, ColorAlpha.withAlpha(accentColor, 0.3f), 0L, 0L, 0L, composer, 65532), composer, 0, 92);
                    // Closes the theme row.
                    composer.endNode();
                    SettingsComponents.sectionHeader("\u041e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u0435 \u043f\u043e\u0434\u043f\u0438\u0441\u043e\u043a",
                            null, composer, 6);
                    Combinable intervalCard = FloatAnimations.decorate(SizeModifiers.fillMaxWidth(emptyModifier), false, composer, 6, 15);
                    MeasurePolicy intervalPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, composer, 0);
                    int intervalHash = Long.hashCode(NetworkUtils.currentCompositeKeyHash(composer));
                    ComponentScope intervalLocals = composer.currentLocalMap();
                    Combinable intervalModifier = ComposeHelpers.materializeModifier(composer, intervalCard);
                    composer.startReusableNode();
                    if (composer.isInserting()) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    Updater.set(setPolicy, composer, intervalPolicy);
                    Updater.set(setLocals, composer, intervalLocals);
                    NodeUpdates.setCompositeKeyHash(intervalHash, composer, setKeyHash, composer);
                    Updater.set(setModifier, composer, intervalModifier);
                    // Group 34397812 wraps the interval loop so all of its per-item slots are kept
                    // together.
                    composer.startReplaceGroup(34397812);
                    // Four fixed choices, in hours. Because the list never changes length, the
                    // remembered slots inside the loop line up by position on every pass.
                    Iterator iterator = CollectionUtils.listOf(new Integer[]{2, 6, 12, 24}).iterator();
                    int index = 0;
                    while (iterator.hasNext()) {
                        Object next = iterator.next();
                        int nextIndex = index + 1;
                        // Guards against the index wrapping past Integer.MAX_VALUE. With four
                        // items it is never reached.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        int hours = ((Number) next).intValue();
                        // A separator is drawn before every item except the first; the two
                        // branches use different group keys. Example: four items give three
                        // separators.
                        if (index > 0) {
                            composer.startReplaceGroup(-1575099192);
                            ComposeHelpers.separator(null, composer, 0);
                        } else {
                            composer.startReplaceGroup(-1583419318);
                        }
                        composer.endReplaceGroup();
                        // The label is the hour count placed between a fixed prefix and suffix.
                        // Example: hours 6 gives prefix + "6" + suffix.
                        String intervalLabel = StringFormat.surround(hours, "\u041a\u0430\u0436\u0434\u044b\u0435 ", " \u0447");
                        // A row is selected only when the stored interval equals its value
                        // exactly. A stored value outside 2, 6, 12 and 24 leaves every row
                        // unselected.
                        boolean selected = screenState.refreshIntervalHours == hours;
                        // Keyed on both the controller and hours, because the callback captures
                        // both.
                        boolean intervalChanged = composer.changedInstance(controller) | composer.changedInt(hours);
                        Object onIntervalSelect = composer.rememberedValue();
                        if (intervalChanged || onIntervalSelect == scrollKey) {
                            // IntervalActionLambda kind 1 carries the chosen hours to the
                            // controller.
                            onIntervalSelect = new IntervalActionLambda(controller, hours, (byte) 1);
                            composer.updateRememberedValue(onIntervalSelect);
                        }
                        Buttons.choiceRow(intervalLabel, selected, (Function0) onIntervalSelect, null, null, composer, 0, 24);
                        index = nextIndex;
                    }
                    composer.endReplaceGroup();
                    // Closes the interval card. The hint text after it sits below the card.
                    composer.endNode();
                    TextStyle intervalHintStyle = ThemeKeys.typography(composer).hintStyle;
                    TaskFormatKt.text("\u041f\u043e\u0434\u043f\u0438\u0441\u043a\u0438 \u043e\u0431\u043d\u043e\u0432\u043b\u044f\u044e\u0442\u0441\u044f, \u043f\u043e\u043a\u0430 \u043f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0437\u0430\u043f\u0443\u0449\u0435\u043d\u043e, \u0434\u0430\u0436\u0435 \u0435\u0441\u043b\u0438 \u043e\u043a\u043d\u043e \u0437\u0430\u043a\u0440\u044b\u0442\u043e. \u0410\u043a\u0442\u0438\u0432\u043d\u043e\u0435 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043d\u0435 \u0440\u0430\u0437\u0440\u044b\u0432\u0430\u0435\u0442\u0441\u044f: \u043d\u043e\u0432\u044b\u0435 \u0434\u0430\u043d\u043d\u044b\u0435 \u043f\u0440\u0438\u043c\u0435\u043d\u044f\u044e\u0442\u0441\u044f \u043f\u0440\u0438 \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0435\u043c \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0438.",
                            null, palette.hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, intervalHintStyle, composer, 0, 0, 131066);
                    // mutableState2 must hold a Boolean; the cast and unboxing throw on anything
                    // else, including null. Its value picks between two fixed button labels.
                    String advancedLabel = ((Boolean) mutableState2.getValue()).booleanValue()
                            ? "\u0421\u043a\u0440\u044b\u0442\u044c \u0434\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0435 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438"
                            : "\u0414\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0435 \u043d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0438";
                    // StateReader kind 10 is the click handler built over mutableState2, rebuilt
                    // only when a different state object is passed.
                    boolean advancedChanged = composer.changed(mutableState2);
                    Object onAdvancedClick = composer.rememberedValue();
                    if (advancedChanged || onAdvancedClick == scrollKey) {
                        onAdvancedClick = new StateReader(mutableState2, (byte) 10);
                        composer.updateRememberedValue(onAdvancedClick);
                    }
                    SettingsComponents.textButton(0, 28, (Function0) onAdvancedClick, composer, null, null, advancedLabel, false);
                    // mutableState2 is read again here instead of reusing the label decision.
                    // While it is true, the DPI, device and extra sections are added under group
                    // 175789261.
                    if ((Boolean) mutableState2.getValue()) {
                        composer.startReplaceGroup(175789261);
                        SettingsComponents.sectionHeader("\u0417\u0430\u0449\u0438\u0442\u0430", null, composer, 6);
                        // The DPI card has the same row-plus-weighted-column shape as the theme
                        // card.
                        Combinable dpiCard = ColorUtils.padding(FloatAnimations.decorate(SizeModifiers.fillMaxWidth(emptyModifier), false, composer, 6, 15), 16.0f);
                        MeasurePolicy dpiRowPolicy = RowPolicies.rowPolicy(rowArrangement, rowAlignment, composer, 48);
                        int dpiRowHash = Long.hashCode(NetworkUtils.currentCompositeKeyHash(composer));
                        ComponentScope dpiRowLocals = composer.currentLocalMap();
                        Combinable dpiRowModifier = ComposeHelpers.materializeModifier(composer, dpiCard);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, dpiRowPolicy);
                        Updater.set(setLocals, composer, dpiRowLocals);
                        NodeUpdates.setCompositeKeyHash(dpiRowHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, dpiRowModifier);
                        Weight weight2 = new Weight(1.0f, true);
                        MeasurePolicy dpiColumnPolicy = ColumnPolicies.columnPolicy(columnArrangement, columnAlignment, composer, 0);
                        int dpiColumnHash = Long.hashCode(NetworkUtils.currentCompositeKeyHash(composer));
                        ComponentScope dpiColumnLocals = composer.currentLocalMap();
                        Combinable dpiColumnModifier = ComposeHelpers.materializeModifier(composer, weight2);
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, dpiColumnPolicy);
                        Updater.set(setLocals, composer, dpiColumnLocals);
                        NodeUpdates.setCompositeKeyHash(dpiColumnHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, dpiColumnModifier);
                        TextStyle dpiTitleStyle = ThemeKeys.typography(composer).titleStyle;
                        TaskFormatKt.text("\u0417\u0430\u0449\u0438\u0442\u0430 \u043e\u0442 DPI", null, palette.titleColor, 0L, 0L, null, 0L,
                                0, false, 0, 0, dpiTitleStyle, composer, 6, 0, 131066);
                        TextStyle dpiHintStyle = ThemeKeys.typography(composer).hintStyle;
                        TaskFormatKt.text("\u041c\u043e\u0436\u0435\u0442 \u043f\u043e\u043c\u043e\u0447\u044c, \u0435\u0441\u043b\u0438 \u043f\u0440\u043e\u0432\u0430\u0439\u0434\u0435\u0440 \u0431\u043b\u043e\u043a\u0438\u0440\u0443\u0435\u0442 \u043f\u043e\u0434\u043a\u043b\u044e\u0447\u0435\u043d\u0438\u0435 \u043a \u0441\u0435\u0440\u0432\u0435\u0440\u0443.",
                                null, palette.hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, dpiHintStyle, composer, 6, 0, 131066);
                        composer.endNode();
                        boolean dpiProtection = screenState.dpiProtection;
                        boolean dpiChanged = composer.changedInstance(controller);
                        Object onDpiToggle = composer.rememberedValue();
                        if (dpiChanged || onDpiToggle == scrollKey) {
                            // ControlActionLambda kind 23 handles the DPI switch.
                            onDpiToggle = new ControlActionLambda(controller, (byte) 23);
                            composer.updateRememberedValue(onDpiToggle);
                        }
                        ButtonKind.toggle(dpiProtection, (ActionConfig) (FunctionBase) onDpiToggle, null, false,
                                Colors.switchColors(palette.checkedColor, ColorAlpha.withAlpha(accentColor, 0.3f), 0L, 0L, 0L, composer, 65532),
                                composer, 0, 92);
                        // Closes the DPI row.
                        composer.endNode();
                        SettingsComponents.sectionHeader("\u0423\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u043e", null, composer, 6);
                        Combinable deviceCard = ColorUtils.padding(FloatAnimations.decorate(SizeModifiers.fillMaxWidth(emptyModifier), false, composer, 6, 15), 16.0f);
                        // The device card's column uses a Cfg built from 8.0f as its arrangement.
                        MeasurePolicy devicePolicy = ColumnPolicies.columnPolicy(new Cfg(8.0f, new Size((byte) 1)), columnAlignment, composer, 6);
                        int deviceHash = Long.hashCode(NetworkUtils.currentCompositeKeyHash(composer));
                        ComponentScope deviceLocals = composer.currentLocalMap();
                        Combinable deviceModifier = ComposeHelpers.materializeModifier(composer, deviceCard);
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, devicePolicy);
                        Updater.set(setLocals, composer, deviceLocals);
                        NodeUpdates.setCompositeKeyHash(deviceHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, deviceModifier);
                        TextStyle deviceTitleStyle = ThemeKeys.typography(composer).titleStyle;
                        TaskFormatKt.text("\u0418\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432\u0430",
                                null, palette.titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, deviceTitleStyle, composer, 6, 0, 131066);
                        String deviceId = screenState.deviceId;
                        // A blank or empty device id is shown as a dash instead. Example: "" or "
                        // " both display as the dash.
                        String deviceIdText = StringUtils.isBlank(deviceId) ? "\u2014" : deviceId;
                        TextStyle deviceIdStyle = ThemeKeys.typography(composer).valueStyle;
                        // The id uses the value color and value style, with extra numeric options
                        // and masks that differ from the plain text calls.
                        TaskFormatKt.text(deviceIdText, null, palette.valueColor, 0L, 0L, null, 0L, 2, false, 2, 0, deviceIdStyle, composer, 0, 24960, 110586);
                        TextStyle deviceHintStyle = ThemeKeys.typography(composer).hintStyle;
                        TaskFormatKt.text("\u041f\u0440\u043e\u0432\u0430\u0439\u0434\u0435\u0440 \u0438\u0441\u043f\u043e\u043b\u044c\u0437\u0443\u0435\u0442 \u044d\u0442\u043e\u0442 \u043a\u043e\u0434 \u0434\u043b\u044f \u0443\u0447\u0451\u0442\u0430 \u0443\u0441\u0442\u0440\u043e\u0439\u0441\u0442\u0432. \u041c\u0435\u043d\u044f\u0439\u0442\u0435 \u0442\u043e\u043b\u044c\u043a\u043e \u043f\u043e \u0440\u0435\u043a\u043e\u043c\u0435\u043d\u0434\u0430\u0446\u0438\u0438 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0438.",
                                null, palette.hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, deviceHintStyle, composer, 6, 0, 131066);
                        TextStyle resetStyle = ThemeKeys.typography(composer).titleStyle;
                        long dangerColor = palette.dangerColor;
                        boolean resetChanged = composer.changedInstance(controller);
                        Object onResetClick = composer.rememberedValue();
                        if (resetChanged || onResetClick == scrollKey) {
                            // ClickActionLambda kind 21 handles the reset.
                            onResetClick = new ClickActionLambda(controller, (byte) 21);
                            composer.updateRememberedValue(onResetClick);
                        }
                        // The reset text gets a clickable modifier with padding arguments 0 and 4.
                        // Its last mask is 131064, two less than the 131066 used by text calls
                        // that pass no modifier: calls in this branch clear bit 1 exactly when
                        // they supply a modifier.
                        TaskFormatKt.text("\u0421\u0431\u0440\u043e\u0441\u0438\u0442\u044c \u0438\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440",
                                ColorUtils.symmetricPadding(SizeModifiers.clickable(emptyModifier, false, null, null, (Function0) (FunctionBase) onResetClick, 15), 0.0f, 4.0f, 1), dangerColor, 0L,
                                0L, null, 0L, 0, false, 0, 0, resetStyle, composer, 6, 0, 131064);
                        // Closes the device card.
                        composer.endNode();
                        SettingsComponents.sectionHeader("\u0414\u043e\u043f\u043e\u043b\u043d\u0438\u0442\u0435\u043b\u044c\u043d\u043e",
                                null, composer, 6);
                        Combinable extraCard = ColorUtils.padding(FloatAnimations.decorate(SizeModifiers.fillMaxWidth(emptyModifier), false, composer, 6, 15), 16.0f);
                        MeasurePolicy extraPolicy = ColumnPolicies.columnPolicy(new Cfg(8.0f, new Size((byte) 1)), columnAlignment, composer, 6);
                        int extraHash = Long.hashCode(NetworkUtils.currentCompositeKeyHash(composer));
                        ComponentScope extraLocals = composer.currentLocalMap();
                        Combinable extraModifier = ComposeHelpers.materializeModifier(composer, extraCard);
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, extraPolicy);
                        Updater.set(setLocals, composer, extraLocals);
                        NodeUpdates.setCompositeKeyHash(extraHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, extraModifier);
                        TextStyle userAgentTitleStyle = ThemeKeys.typography(composer).titleStyle;
                        TaskFormatKt.text("User-Agent", null, palette.titleColor, 0L, 0L, null, 0L, 0, false, 0, 0, userAgentTitleStyle, composer, 6, 0, 131066);
                        TextStyle userAgentHintStyle = ThemeKeys.typography(composer).hintStyle;
                        TaskFormatKt.text("\u041c\u0435\u043d\u044f\u0439\u0442\u0435, \u0442\u043e\u043b\u044c\u043a\u043e \u0435\u0441\u043b\u0438 \u0441\u043b\u0443\u0436\u0431\u0430 \u043f\u043e\u0434\u0434\u0435\u0440\u0436\u043a\u0438 \u043f\u043e\u043f\u0440\u043e\u0441\u0438\u043b\u0430.",
                                null, palette.hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, userAgentHintStyle, composer, 6, 0, 131066);
                        String userAgent = screenState.userAgent;
                        boolean userAgentChanged = composer.changedInstance(controller);
                        Object onUserAgentChange = composer.rememberedValue();
                        if (userAgentChanged || onUserAgentChange == scrollKey) {
                            // ControlActionLambda kind 21 is the change handler for the text
                            // field. It is a different class from the ClickActionLambda kind 21
                            // used for reset.
                            onUserAgentChange = new ControlActionLambda(controller, (byte) 21);
                            composer.updateRememberedValue(onUserAgentChange);
                        }
                        ActionConfig actionConfig = (ActionConfig) (FunctionBase) onUserAgentChange;
                        Combinable fieldModifier = SizeModifiers.fillMaxWidth(emptyModifier);
                        TextStyle fieldStyle = ThemeKeys.typography(composer).valueStyle;
                        // The placeholder is a remembered composable lambda under key 1060751692,
                        // built from Function2Impl kind 2 over the palette.
                        ComposableLambimpl placeholder = ComposableLambdas.rememberLambda(1060751692, new Function2Impl(palette, (byte) 2), composer);
                        // The field shape comes from the theme shapes local.
                        Shape fieldShape = ((ShapeSet) composer.consume(ThemeKeys.SHAPES)).fieldShape;
                        long containerColor = palette.containerColor;
                        // containerColor fills both of the first two color slots, and accentColor
                        // and outlineColor fill the later ones. The field takes its value from
                        // userAgent and sends edits through the handler above.
                        ContextKey.textField(userAgent, actionConfig, fieldModifier, false, fieldStyle, null, placeholder, null, false, null, null, null, true, 0, 0, fieldShape,
                                Layouts.textFieldColors(containerColor, containerColor, 0L, palette.accentColor, palette.outlineColor, composer, 2147477455), composer, 12583296, 12582912, 1965912);
                        composer.endNode();
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(178140828);
                        composer.endReplaceGroup();
                    }
                    // Updates support off leaves group 179033628 empty. Otherwise the updates card
                    // is built under group 178235998.
                    if (!screenState.updatesSupported) {
                        composer.startReplaceGroup(179033628);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(178235998);
                        SettingsComponents.sectionHeader("\u041e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f", null, composer, 6);
                        Combinable updatesCard = ColorUtils.padding(FloatAnimations.decorate(SizeModifiers.fillMaxWidth(emptyModifier), false, composer, 6, 15), 16.0f);
                        MeasurePolicy updatesPolicy = ColumnPolicies.columnPolicy(new Cfg(10.0f, new Size((byte) 1)), columnAlignment, composer, 6);
                        int updatesHash = Long.hashCode(NetworkUtils.currentCompositeKeyHash(composer));
                        ComponentScope updatesLocals = composer.currentLocalMap();
                        Combinable updatesModifier = ComposeHelpers.materializeModifier(composer, updatesCard);
                        ComposeUiNode.Companion.getClass();
                        composer.startReusableNode();
                        if (composer.isInserting()) {
                            composer.createNode();
                        } else {
                            composer.useNode();
                        }
                        Updater.set(setPolicy, composer, updatesPolicy);
                        Updater.set(setLocals, composer, updatesLocals);
                        NodeUpdates.setCompositeKeyHash(updatesHash, composer, setKeyHash, composer);
                        Updater.set(setModifier, composer, updatesModifier);
                        String updateStatus = screenState.updateStatus;
                        // A null status falls back to a fixed explanatory sentence; any other
                        // status is shown as given.
                        String updateText = updateStatus == null
                                ? "\u041f\u0440\u0438\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u043f\u0440\u043e\u0432\u0435\u0440\u044f\u0435\u0442 \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f \u0441\u0430\u043c\u043e \u043f\u0440\u0438 \u0437\u0430\u043f\u0443\u0441\u043a\u0435 \u0438 \u0440\u0430\u0437 \u0432 \u0448\u0435\u0441\u0442\u044c \u0447\u0430\u0441\u043e\u0432."
                                : updateStatus;
                        TextStyle updateStyle = ThemeKeys.typography(composer).hintStyle;
                        TaskFormatKt.text(updateText, null, palette.valueColor, 0L, 0L, null, 0L, 0, false, 0, 0, updateStyle, composer, 0, 0, 131066);
                        // The button label switches to the in-progress text while checkingUpdates
                        // is true.
                        String checkLabel = screenState.checkingUpdates ? "\u041f\u0440\u043e\u0432\u0435\u0440\u044f\u0435\u043c\u2026"
                                : "\u041f\u0440\u043e\u0432\u0435\u0440\u0438\u0442\u044c \u043e\u0431\u043d\u043e\u0432\u043b\u0435\u043d\u0438\u044f";
                        // This is the only callback here also keyed on screenState, because
                        // UpdateAction captures the state itself. Without that key, a new snapshot
                        // would still run the handler with the old state.
                        boolean checkChanged = composer.changed(screenState) | composer.changedInstance(controller);
                        Object onCheckClick = composer.rememberedValue();
                        if (checkChanged || onCheckClick == scrollKey) {
                            onCheckClick = new UpdateAction(screenState, controller, (byte) 11);
                            composer.updateRememberedValue(onCheckClick);
                        }
                        // The update button carries the update icon, which is read through
                        // getValue.
                        SettingsComponents.textButton(0, 20, (Function0) onCheckClick, composer, AppIcons.updateIcon.getValue(), null, checkLabel, false);
                        composer.endNode();
                        composer.endReplaceGroup();
                    }
                    // The version line sits outside every condition, so it is drawn on each pass
                    // where the body executes.
                    String versionText = "ORBIT LINK " + screenState.versionName;
                    TextStyle versionStyle = ThemeKeys.typography(composer).hintStyle;
                    long hintColor = palette.hintColor;
                    // Full width with padding arguments 0 and 16. Since a modifier is passed, the
                    // mask is 131064.
                    TaskFormatKt.text(versionText, ColorUtils.symmetricPadding(SizeModifiers.fillMaxWidth(emptyModifier), 0.0f, 16.0f, 1), hintColor, 0L, 0L, null, 0L, 0, false, 0, 0, versionStyle, composer, 48,
                            0, 131064);
                } else {
                    // Skipped passes keep the previous settings layout.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Handles every kind other than 0, 1 and 2.
                LayoutSpec spec = (LayoutSpec) capture1;
                ScreenWidth screenWidth = (ScreenWidth) capture2;
                SelectionState selection = (SelectionState) capture3;
                // range is read before any group opens, so a null capture3 throws before the
                // composer is touched.
                long range = selection.range;
                TextFieldManager manager = (TextFieldManager) capture4;
                Combinable combinable2 = (Combinable) scopeArg;
                UiComposer composer = UiComposer.of(composerArg);
                ((Integer) changedArg).intValue();
                // Outer group -84507373 is closed by the final endGroup before the return.
                composer.startReplaceGroup(-84507373);
                boolean booleanValue = ((Boolean) composer.consume(PlatformLocals.localFlag)).booleanValue();
                boolean flagChanged = composer.changedBoolean(booleanValue);
                Object flagValue = composer.rememberedValue();
                // FlagState is rebuilt whenever the local flag flips, because the flag is its only
                // key.
                if (flagChanged || flagValue == scrollKey) {
                    flagValue = new FlagState(booleanValue);
                    composer.updateRememberedValue(flagValue);
                }
                final FlagState flagState = (FlagState) flagValue;
                // hasSpec is true for any packedValue other than 16.
                boolean hasSpec = spec.packedValue != 16;
                Combinable result;
                // All four must hold: the feature is enabled, the width is active, the range
                // matches, and hasSpec. Example: with the feature off, the else branch returns the
                // empty modifier even if the other three hold.
                if (((FeatureStateImpl) (FeatureState) composer.consume(PlatformLocals.localFeatureState)).isEnabled() && screenWidth.isActive() && PackedRange.matches(range) && hasSpec) {
                    composer.startReplaceGroup(-707487962);
                    TextContent textContent = selection.text;
                    PackedRange packedRange = new PackedRange(range);
                    boolean flagStateChanged = composer.changedInstance(flagState);
                    Object onRangeChange = composer.rememberedValue();
                    if (flagStateChanged || onRangeChange == scrollKey) {
                        // FlagUpdateLambda kind 11 updates flagState; its second capture is null.
                        onRangeChange = new FlagUpdateLambda(flagState, null, (byte) 11);
                        composer.updateRememberedValue(onRangeChange);
                    }
                    // The effect is keyed on the text content and the packed range, so it runs
                    // again when either changes.
                    CollectionUtils.launchedEffect(textContent, packedRange, (Function2) onRangeChange, composer);
                    // Five inputs are combined with the non-short-circuit | so each changed check
                    // runs on every pass and its stored value stays in place.
                    boolean inputsChanged = composer.changedInstance(flagState) | composer.changedInstance(manager) | composer.changed(selection) | composer.changedInstance(screenWidth) | composer.changed(spec);
                    Object selectionAction = composer.rememberedValue();
                    if (inputsChanged || selectionAction == scrollKey) {
                        SelectionActionLambda created = new SelectionActionLambda(flagState, manager, selection, screenWidth, spec);
                        composer.updateRememberedValue(created);
                        selectionAction = created;
                    }
                    // The selection action is attached to the incoming modifier, and that
                    // combination is what this branch returns.
                    result = Buttons.withAction(combinable2, (ActionConfig) selectionAction);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(-705473241);
                    composer.endGroup(false);
                    // Without the conditions, an empty group keeps the structure balanced and no
                    // action is attached.
                    result = EmptyModifier.INSTANCE;
                }
                composer.endGroup(false);
                // Returns a modifier instead of Unit, so callers of this kind use the return value
                // as a Combinable.
                return result;
            }
        }
    }
}
