/*
 * Packs many zero-argument actions into one function object, where kind picks the body and the
 * bound receiver supplies the object the action works on. Most kinds forward to a controller or
 * view model: toggling settings, opening or closing dialogs and panels, sharing, copying or
 * clearing the log, accepting the privacy notice, resetting the device identifier, picking the
 * fastest server, and starting, cancelling or allowing update installs. Kind 4 runs a focus
 * invalidation pass over the pending target and event node sets. Kinds 1, 3, 5 and 14 return a
 * value instead of Unit. The one-argument invoke hands settings toggles to ActionLambda with the
 * same receiver and kind.
 */
package unnamed;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.contentcapture.ContentCaptureSession;

import androidx.core.content.FileProvider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import ru.sybetec.vpn.android.MainActivity;
import ru.sybetec.vpn.android.vpn.SybetecVpnService;

public final class ControlActionLambda extends FunctionReferenceImpl implements Function0, ActionConfig {
    /**
     * Chooses the case in invoke(); any value outside 0 to 27 reaches the default branch, which
     * dismisses the update prompt.
     */
    public final byte kind;

    public ControlActionLambda(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    public ControlActionLambda(SettingsController actions, byte kind) {
        // Only the reflective name and signature depend on kind (22 gives onOpenKillSwitch,
        // anything else onResetHwid); the behavior still comes from the switch in invoke.
        super(0, actions, SettingsController.class, kind != 22 ? "onResetHwid" : "onOpenKillSwitch", kind != 22 ? "onResetHwid()V" : "onOpenKillSwitch()V", 0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.receiver;
        switch (kind) {
            case 0:
                ((SettingsController) target).viewModel.setEnabled(true);
                return unit;
            case 1:
                View view = (View) target;
                int sdk = Build.VERSION.SDK_INT;
                // Content capture is enabled on the view only on API 30 and above; the session is
                // then read on every version, and the action returns null when the view has none.
                if (sdk >= 30) {
                    ViewApiHelper.enableContentCapture(view);
                }
                ContentCaptureSession contentCaptureSession = view.getContentCaptureSession();
                return contentCaptureSession == null ? null : new UpdateChecker(contentCaptureSession, view);
            case 2:
                ((ControllerHolder) target).viewModel.refreshAppList();
                return unit;
            case 3:
                return ((StateSource) target).read();
            case 4:
                // Processes the scheduled focus invalidation: target nodes get their focus
                // recomputed, event nodes are told their new focus state, and then both sets are
                // emptied.
                FocusInvalidator invalidator = (FocusInvalidator) target;
                NodeSet targetNodes = invalidator.targetNodes;
                NodeSet eventNodes = invalidator.eventNodes;
                FocusOwner focusOwner = invalidator.owner;
                FocusNode activeNode = focusOwner.activeTarget();
                FocusState inactive = FocusState.Inactive;
                if (activeNode == null) {
                    // Without an active target every event node becomes inactive.
                    Object[] elements = eventNodes.elements;
                    long[] metadata = eventNodes.metadata;
                    // The loop visits metadata words 0 through length − 2, so the final word is
                    // never read as a group and an array shorter than 2 visits nothing.
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            // A group whose word fails this test is skipped without looking at any
                            // of its slots.
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                // Gives 8 slots for every group before the last and 7 for the last
                                // one. With lastGroup = 1, group 0 yields 8 − 0 and group 1 yields
                                // 8 − 1.
                                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    // A control byte below 128 marks an occupied slot, and its
                                    // element sits at group × 8 + slot, so group 2 slot 3 is
                                    // elements[19].
                                    if ((255 & word) < 128) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    // Shifts the next slot's control byte into the low eight bits.
                                    word >>= 8;
                                }
                                // Only the last group has a count other than 8, so this break
                                // stops the scan right after it.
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
                } else if (activeNode.attached) {
                    // An active node that is itself pending in targetNodes has its focus
                    // recomputed before its state is read on the next line.
                    if (targetNodes.contains(activeNode)) {
                        activeNode.invalidateFocus();
                    }
                    FocusState focusState = activeNode.focusState();
                    // The ancestor walk below needs an attached modifier node; Preconditions.fail
                    // is called otherwise.
                    if (!activeNode.node.attached) {
                        Preconditions.fail("visitAncestors called on an unattached node");
                    }
                    // Walk from the active node up through its ancestors, counting focus targets on the way.
                    NodeBase current = activeNode.node;
                    ModifierNode layoutNode = NetworkUtils.layoutNodeOf(activeNode);
                    int targetCount = 0;
                    while (layoutNode != null) {
                        // Only layout nodes whose head child kind set shares a bit with 5120 are
                        // scanned node by node; the others are passed over and the walk moves to
                        // the parent layout node.
                        if ((layoutNode.nodes.head.childKindSet & 5120) != 0) {
                            for (; current != null; current = current.parent) {
                                int kindSet = current.kindSet;
                                if ((kindSet & 5120) != 0) {
                                    // Each node carrying bit 1024 raises targetCount, counted from
                                    // the active node upward and including it.
                                    if ((kindSet & 1024) != 0) {
                                        targetCount++;
                                    }
                                    if ((current instanceof FocusEventNode) && eventNodes.contains(current)) {
                                        // Event nodes reached while at most one target has been
                                        // counted receive the active node's own state; once a
                                        // second target has been passed, they receive ActiveParent
                                        // instead.
                                        if (targetCount <= 1) {
                                            ((FocusEventNode) current).onFocusEvent(focusState);
                                        } else {
                                            ((FocusEventNode) current).onFocusEvent(FocusState.ActiveParent);
                                        }
                                        // Removing the notified node keeps the sweep after the
                                        // walk from also marking it Inactive.
                                        eventNodes.remove(current);
                                    }
                                }
                            }
                        }
                        // Moves to the parent layout node and restarts the inner walk at the tail
                        // of its node chain; a null parent ends the walk at the root.
                        layoutNode = layoutNode.parentNode();
                        NodeChain chain = layoutNode != null ? layoutNode.nodes : null;
                        current = chain != null ? chain.tail : null;
                    }
                    // Event nodes that were not reached lose focus.
                    Object[] elements = eventNodes.elements;
                    long[] metadata = eventNodes.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long word = metadata[group];
                            if ((((~word) << 7) & word & (-9187201950435737472L)) != -9187201950435737472L) {
                                int slots = 8 - ((~(group - lastGroup)) >>> 31);
                                for (int slot = 0; slot < slots; slot++) {
                                    if ((word & 255) < 128) {
                                        ((FocusEventNode) elements[(group << 3) + slot]).onFocusEvent(inactive);
                                    }
                                    word >>= 8;
                                }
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
                }
                // This step runs on every path, including an active node that is no longer
                // attached, which skips both notification branches. Focus is reset when there is
                // no active target or the root has become Inactive.
                if (focusOwner.activeTarget() == null || focusOwner.rootNode.focusState() == inactive) {
                    focusOwner.resetFocus();
                }
                // Emptying both sets and clearing scheduled lets the next invalidation be queued
                // afresh, since each pass consumes every pending node.
                targetNodes.clear();
                eventNodes.clear();
                invalidator.scheduled = false;
                return unit;
            case 5:
                return FocusNode.activeNodeOf(((FocusElement) target).node);
            case 6:
                ((DialogActions) target).confirm();
                return unit;
            case 7:
                ((DialogActions) target).dismiss();
                return unit;
            case 8:
                ((DialogActions) target).open();
                return unit;
            case 9:
                ((DialogActions) target).close();
                return unit;
            case 10:
                LogsActions logsActions = (LogsActions) target;
                logsActions.getClass();
                int initial = SybetecVpnService.AUTO_SELECT;
                VpnViewModel vpnViewModel = logsActions.viewModel;
                Application application = vpnViewModel.application;
                if (application == null) {
                    ComposeUtilsKt.throwUninitializedProperty("application");
                    throw null;
                }
                File logFile = CoreLog.INSTANCE.file(application);
                // Only a non-empty log file is offered for sharing; File.length() is 0 for an
                // empty or missing file, which makes the action do nothing.
                if (logFile.length() > 0) {
                    // Any failure inside the try, such as FileProvider rejecting the path, no
                    // activity handling the chooser, or a missing application at this point, is
                    // swallowed and the action just returns.
                    try {
                        Context context = vpnViewModel.application;
                        if (context == null) {
                            ComposeUtilsKt.throwUninitializedProperty("application");
                            throw null;
                        }
                        // The URI authority is the package name plus ".updates", so FileProvider
                        // needs a provider declared under that authority covering the file.
                        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".updates", logFile);
                        // Flag 1 grants the receiving app read access to the content URI.
                        Intent shareIntent = new Intent("android.intent.action.SEND").setType("text/plain").putExtra("android.intent.extra.STREAM", uri).putExtra("android.intent.extra.SUBJECT", "Журнал ядра Example VPN").addFlags(1);
                        shareIntent.getClass();
                        Context launchContext = vpnViewModel.application;
                        if (launchContext != null) {
                            // The chooser is started from the application context, which needs the
                            // new-task flag 268435456.
                            launchContext.startActivity(Intent.createChooser(shareIntent, "Отправить журнал ядра").addFlags(268435456));
                            return unit;
                        }
                        ComposeUtilsKt.throwUninitializedProperty("application");
                        throw null;
                    } catch (Throwable ignored) {
                        return unit;
                    }
                }
                return unit;
            case 11:
                VpnViewModel logsViewModel = ((LogsActions) target).viewModel;
                // Joins every log line with newlines, each rendered through ActionHandler kind 4.
                // The text goes to the clipboard as plain text, and nothing happens when no
                // ClipboardManager is available.
                String logText = ListsKt.joinToString(((LogState) logsViewModel.getLogState().getValue()).lines, "\n", null, null, new ActionHandler((byte) 4), 30);
                Context clipContext = logsViewModel.application;
                if (clipContext == null) {
                    ComposeUtilsKt.throwUninitializedProperty("application");
                    throw null;
                }
                ClipboardManager clipboardManager = clipContext.getSystemService(ClipboardManager.class);
                if (clipboardManager != null) {
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("Example VPN", logText));
                    return unit;
                }
                return unit;
            case 12:
                LogsActions clearActions = (LogsActions) target;
                clearActions.getClass();
                MutableStateFlow logLines = AppLogger.logLines;
                logLines.getClass();
                // Replaces the shared log lines flow value with DnsServerList.EMPTY; the core log
                // file used by kind 10 is not touched here.
                logLines.setValue(DnsServerList.EMPTY);
                return unit;
            case 13:
                VpnViewModel noticeViewModel = (VpnViewModel) target;
                CatalogStore catalogStore = noticeViewModel.store;
                if (catalogStore == null) {
                    ComposeUtilsKt.throwUninitializedProperty("store");
                    throw null;
                }
                ((IteratorWrapper) catalogStore.storage).putBoolean("privacy.notice.v1", true);
                MutableStateFlow settingsState = noticeViewModel.settingsState;
                settingsState.setValue(SettingsState.copy((SettingsState) settingsState.getValue(), false, false, false, null, null, false, false, 0, null, null, true, false, false, null, 130023423));
                // A pending import URL is cleared before refreshSubscription runs, so a later
                // acceptance does not refresh it again.
                String pendingTag = noticeViewModel.pendingImportUrl;
                if (pendingTag != null) {
                    noticeViewModel.pendingImportUrl = null;
                    noticeViewModel.refreshSubscription(pendingTag);
                    return unit;
                }
                return unit;
            case 14:
                MainActivity mainActivity = (MainActivity) target;
                int defaultValue = MainActivity.STABLE;
                ClipboardManager clipboard = mainActivity.getSystemService(ClipboardManager.class);
                if (clipboard != null) {
                    ClipData primaryClip = clipboard.getPrimaryClip();
                    if (primaryClip != null) {
                        // A clip with no items is treated like no clip. Otherwise only the first
                        // item is read and coerced to text, and every missing step yields null.
                        if (primaryClip.getItemCount() <= 0) {
                            primaryClip = null;
                        }
                        if (primaryClip != null) {
                            ClipData.Item itemAt = primaryClip.getItemAt(0);
                            if (itemAt != null) {
                                CharSequence text = itemAt.coerceToText(mainActivity);
                                if (text != null) {
                                    return text.toString();
                                }
                                return null;
                            }
                            return null;
                        }
                        return null;
                    }
                    return null;
                }
                return null;
            case 15:
                ((SettingsActions) target).dismiss();
                return unit;
            case 16:
                ((SettingsActions) target).dismiss();
                return unit;
            case 17:
                ((SettingsActions) target).viewModel.setDialogVisible(false);
                return unit;
            case 18:
                ServerActions serverActions = (ServerActions) target;
                Map results = serverActions.viewModel.getLogger().results;
                ArrayList candidates = new ArrayList();
                Iterator entries = results.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    String key = (String) entry.getKey();
                    CheckResult result = (CheckResult) entry.getValue();
                    // Only CheckSuccess results become candidates, each paired with its millis;
                    // failed or other results are dropped.
                    CheckSuccess success = result instanceof CheckSuccess ? (CheckSuccess) result : null;
                    Pair holder = success != null ? new Pair(key, success.millis) : null;
                    if (holder != null) {
                        candidates.add(holder);
                    }
                }
                // Pick the key with the smallest value.
                String fastestKey = null;
                Iterator candidateIterator = candidates.iterator();
                if (candidateIterator.hasNext()) {
                    Object best = candidateIterator.next();
                    if (candidateIterator.hasNext()) {
                        long bestValue = ((Number) ((Pair) best).getSecond()).longValue();
                        do {
                            Object next = candidateIterator.next();
                            long nextValue = ((Number) ((Pair) next).getSecond()).longValue();
                            // A strict comparison means ties keep the earlier entry: for a:120,
                            // b:80, c:80 in iteration order, b wins.
                            if (bestValue > nextValue) {
                                best = next;
                                bestValue = nextValue;
                            }
                        } while (candidateIterator.hasNext());
                    }
                    Pair bestHolder = (Pair) best;
                    fastestKey = bestHolder != null ? (String) bestHolder.getFirst() : null;
                }
                // With no successful results, fastestKey stays null and no server is selected.
                if (fastestKey != null) {
                    serverActions.select(fastestKey);
                    return unit;
                }
                return unit;
            case 19:
                ((SettingsController) target).getClass();
                return unit;
            case 20:
                ((SettingsController) target).getClass();
                return unit;
            case 21:
                SettingsController deviceActions = (SettingsController) target;
                VpnViewModel resetViewModel = deviceActions.viewModel;
                CatalogStore hwidStore = resetViewModel.store;
                if (hwidStore == null) {
                    ComposeUtilsKt.throwUninitializedProperty("store");
                    throw null;
                }
                // A fresh identifier is generated and persisted first. The service identity is
                // then rebuilt with it, keeping the platform, OS version, device name and app
                // version.
                String hwid = CatalogStore.generateHwid();
                ((IteratorWrapper) hwidStore.storage).putString("device.hwid", hwid);
                ServiceHub serviceHub = resetViewModel.fetcher;
                if (serviceHub == null) {
                    ComposeUtilsKt.throwUninitializedProperty("fetcher");
                    throw null;
                }
                ClientInfo identity = (ClientInfo) serviceHub.identity;
                String deviceName = identity.deviceName;
                String osVersion = identity.osVersion;
                String appVersion = identity.appVersion;
                String platform = identity.platform;
                osVersion.getClass();
                appVersion.getClass();
                serviceHub.identity = new ClientInfo(hwid, platform, osVersion, deviceName, appVersion);
                MutableStateFlow resetState = resetViewModel.settingsState;
                // The settings state is replaced by a copy carrying the new identifier, and a
                // warning log entry records the reset.
                resetState.setValue(SettingsState.copy((SettingsState) resetState.getValue(), false, false, false, null, null, false, false, 0, hwid, null, false, false, false, null, 134184959));
                AppLogger logger = AppLogger.INSTANCE;
                AppLogger.log(LogLevel.Warn, "Идентификатор устройства сброшен");
                return unit;
            case 22:
                VpnViewModel settingsViewModel = ((SettingsController) target).viewModel;
                try {
                    Context settingsContext = settingsViewModel.application;
                    if (settingsContext != null) {
                        // Opens the system VPN settings screen from the application context with
                        // the new-task flag; any failure, including a missing application, is
                        // swallowed.
                        settingsContext.startActivity(new Intent("android.settings.VPN_SETTINGS").addFlags(268435456));
                    } else {
                        ComposeUtilsKt.throwUninitializedProperty("application");
                        throw null;
                    }
                } catch (Throwable ignored) {
                }
                return unit;
            case 23:
                ((PanelController) target).close();
                return unit;
            case 24:
                ((PanelController) target).close();
                return unit;
            case 25:
                ((UpdateActions) target).startDownload();
                return unit;
            case 26:
                Job downloadJob = ((UpdateActions) target).viewModel.getDownloadJob();
                // Cancels the running download if there is one; with no job, this does nothing.
                if (downloadJob != null) {
                    downloadJob.cancel(null);
                }
                return unit;
            case 27:
                VpnViewModel updateViewModel = ((UpdateActions) target).viewModel;
                try {
                    Context updateContext = updateViewModel.application;
                    if (updateContext == null) {
                        ComposeUtilsKt.throwUninitializedProperty("application");
                        throw null;
                    }
                    UpdateChecker updateChecker = updateViewModel.updater;
                    if (updateChecker == null) {
                        ComposeUtilsKt.throwUninitializedProperty("updater");
                        throw null;
                    }
                    // The package: URI points the system's unknown-sources screen at the package
                    // of the updater's context, cast to Application; any failure here is
                    // swallowed.
                    Intent installIntent = new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + ((Application) updateChecker.context).getPackageName())).addFlags(268435456);
                    installIntent.getClass();
                    updateContext.startActivity(installIntent);
                } catch (Throwable ignored) {
                }
                return unit;
            default:
                ((UpdateActions) target).dismiss();
                return unit;
        }
    }

    /**
     * ScreenLambda's settings toggles (kinds 18-23 on a SettingsController, called with the new value): the bodies
     * are ActionLambda's settings-callback kinds.
     */
    @Override
    public Object invoke(Object value) {
        // Throws ClassCastException when the receiver is not a SettingsController; a new
        // ActionLambda is built on each call and not kept.
        return new ActionLambda((SettingsController) receiver, kind).invokeSuspend(value);
    }
}
