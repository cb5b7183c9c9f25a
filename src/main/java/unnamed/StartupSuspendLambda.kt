/*
 * Bundles many small suspend bodies into one class: the byte variant picks the block, and captured
 * holds the one object that block works on. invoke turns each call into a fresh instance through m
 * (variant 10 builds it directly) and runs invokeSuspend(Unit). In most variants invoked marks
 * whether the body has already started, so a resume rethrows any failure and returns instead of
 * redoing the work. The blocks collect tile updates, switch the boot receiver and persist that
 * choice, and wait on channels, jobs and flows. Others animate values to zero, close pooled
 * sessions, hand selected text to a handler or cut a selection to the clipboard.
 */
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.ui.text.AnnotatedString
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import ru.sybetec.vpn.android.vpn.StartupReceiver
import ru.sybetec.vpn.android.vpn.SybetecTileService

class StartupSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    // Selects which captured block this instance runs.
    @JvmField
    val variant: Byte

    /**
     * Each variant expects the type named in its cast in m. An instance built with an object of
     * another type fails with ClassCastException at that cast.
     */
    @JvmField
    val captured: Any?

    @JvmField
    var invoked: Boolean = false

    /**
     * Only variant 1 uses this constructor. Here invoked carries the requested boot-start setting
     * rather than a resume marker, which is why m copies it across.
     */
    constructor(
        context: Context,
        invoked: Boolean,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        variant = 1
        captured = context
        this.invoked = invoked
    }

    /**
     * Used by every other variant; the caller must pass a variant together with a captured object
     * whose type matches that variant's cases in m and invokeSuspend.
     */
    constructor(
        captured: Any?,
        completion: Continuation<Any?>?,
        variant: Byte,
    ) : super(2, completion) {
        this.variant = variant
        this.captured = captured
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val variant = this.variant
        val unit = Unit
        when (variant.toInt()) {
            0 -> {
                val scope = p1 as CoroutineScope
                (m(p2 as Continuation<Any?>?, scope) as StartupSuspendLambda).invokeSuspend(unit)
                // Variant 0 reports COROUTINE_SUSPENDED whatever its body returned, matching a
                // body that treats a normal end of collection as an error.
                return COROUTINE_SUSPENDED
            }
            1 -> {
                val scope = p1 as CoroutineScope
                (m(p2 as Continuation<Any?>?, scope) as StartupSuspendLambda).invokeSuspend(unit)
                // Variant 1 returns Unit here whatever invokeSuspend returned; its body contains
                // no suspending call.
                return unit
            }
            // Variant 10 skips m and ignores the scope argument, building the new instance
            // straight from captured.
            10 -> {
                val completion = p2 as Continuation<Any?>?
                return StartupSuspendLambda(captured as SelectableText, completion, 10).invokeSuspend(unit)
            }
            else -> {
                val scope = p1 as CoroutineScope
                return (m(p2 as Continuation<Any?>?, scope) as StartupSuspendLambda).invokeSuspend(unit)
            }
        }
    }

    /**
     * Copies captured into a new instance bound to completion; no branch keeps value, the caller's
     * scope. Any variant above 15 maps to 16, which runs the SuspendStep body in the else branch
     * of invokeSuspend.
     */
    override fun m(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val variant = this.variant
        val captured = this.captured
        return when (variant.toInt()) {
            0 -> StartupSuspendLambda(captured as SybetecTileService, completion, 0)
            1 -> StartupSuspendLambda(captured as Context, invoked, completion)
            2 -> StartupSuspendLambda(captured as ReceiverHost, completion, 2)
            3 -> StartupSuspendLambda(captured as TripleStateModel, completion, 3)
            4 -> StartupSuspendLambda(captured as ResettableTarget, completion, 4)
            5 -> StartupSuspendLambda(captured as AnimatedPanel, completion, 5)
            6 -> StartupSuspendLambda(captured as SwipeModel, completion, 6)
            7 -> StartupSuspendLambda(captured as ActionConfig, completion, 7)
            8 -> StartupSuspendLambda(captured as ScopeOwner, completion, 8)
            9 -> StartupSuspendLambda(captured as SessionPool, completion, 9)
            10 -> StartupSuspendLambda(captured as SelectableText, completion, 10)
            11 -> StartupSuspendLambda(captured as ScopedWorker, completion, 11)
            12 -> StartupSuspendLambda(captured as SelectionController, completion, 12)
            13 -> StartupSuspendLambda(captured as DeferredStep, completion, 13)
            14 -> StartupSuspendLambda(captured as ListenerModel, completion, 14)
            15 -> StartupSuspendLambda(captured as StreamModel, completion, 15)
            else -> StartupSuspendLambda(captured as SuspendStep, completion, 16)
        }
    }

    /**
     * Most branches share one shape. On the first run they rethrow a failed result, set invoked,
     * start one suspending call and return COROUTINE_SUSPENDED if that call suspended. On resume
     * they rethrow a failure and return their final value. Variant 1 has no suspending call and
     * runs straight through.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        when (variant.toInt()) {
            0 -> {
                val suspended = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val updates = TileEvents.updates
                    // Each update from TileEvents.updates is handed to a ScopedActionLambda bound
                    // to the captured tile service.
                    val collector = ScopedActionLambda(captured as SybetecTileService, null, 0)
                    this.invoked = true
                    if (CoroutineSupport.collectFlow(updates, collector, this) == suspended) {
                        return suspended
                    }
                }
                // Reached only if collection returned without suspending, or on a resume after it.
                // Both cases are reported as an error, since the shared flow is treated as
                // endless.
                Errors.illegalState("SharedFlow never completes, this call should never return.")
                return null
            }
            1 -> {
                CoroutineUtils.throwOnFailure(result)
                val lock = AutoConnectManager.lock
                val context = this.captured as Context
                val enabled = this.invoked
                // Synchronizing on AutoConnectManager.lock orders this update against any other
                // block holding the same lock. The receiver state and the two stored flags are
                // changed, or rolled back, inside that one block.
                synchronized(lock) {
                    val packageManager = context.packageManager
                    val componentName = ComponentName(context, StartupReceiver::class.java)
                    // The current receiver state, stored choice and early choice are read first,
                    // so the catch block can restore exactly what was there before.
                    val previousComponentState =
                        packageManager.getComponentEnabledSetting(componentName)
                    // Both handles open the same preference file; one supplies the old value and
                    // the other is used for the write and the rollback.
                    val preferences = context.getSharedPreferences("sybetec", Context.MODE_PRIVATE)
                    val readPreferences = context.getSharedPreferences("sybetec", Context.MODE_PRIVATE)
                    Hooks.run(IndexedLambda(14))
                    // A failed read counts as false, so a rollback would then write false.
                    val previousEnabled = runCatching {
                        readPreferences.getBoolean("startup.android.boot.v1", false)
                    }.getOrDefault(false)
                    // Device-protected storage stays readable before the user first unlocks the
                    // device, so this copy of the choice is available during direct boot.
                    val protectedStorage = context.createDeviceProtectedStorageContext()
                        .getSharedPreferences("sybetec-boot-opt-in", Context.MODE_PRIVATE)
                    val previousEarlyEnabled = protectedStorage.getBoolean("enabled", false)
                    // SYNCHRONOUS is added only on R and later, where the constant exists.
                    // DONT_KILL_APP is always set, so changing the receiver does not stop the
                    // running app.
                    val flags = (
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            PackageManager.SYNCHRONOUS
                        } else {
                            0
                        }
                    ) or PackageManager.DONT_KILL_APP
                    // The receiver state is switched first: ENABLED when enabled is true,
                    // otherwise DISABLED, and never DEFAULT.
                    packageManager.setComponentEnabledSetting(
                        componentName,
                        if (enabled) {
                            PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                        } else {
                            PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                        },
                        flags,
                    )
                    try {
                        val stateSaved = preferences.edit().putBoolean(
                            "startup.android.boot.v1",
                            enabled,
                        ).commit()
                        // commit() writes synchronously and returns false when the write fails;
                        // that false is turned into an exception so that the rollback below runs.
                        if (!stateSaved) throw IllegalStateException("Cannot persist startup choice")
                        val earlyStateSaved = protectedStorage.edit().putBoolean(
                            "enabled",
                            enabled,
                        ).commit()
                        if (!earlyStateSaved) {
                            throw IllegalStateException("Cannot persist early startup choice")
                        }
                    } catch (error: Exception) {
                        // Restore the receiver state and both stored choices before failing.
                        packageManager.setComponentEnabledSetting(
                            componentName,
                            previousComponentState,
                            flags,
                        )
                        preferences.edit().putBoolean(
                            "startup.android.boot.v1",
                            previousEnabled,
                        ).commit()
                        protectedStorage.edit().putBoolean(
                            "enabled",
                            previousEarlyEnabled,
                        ).commit()
                        // Example: enabling while the receiver was DISABLED and both flags were
                        // false, a failed commit sets the receiver back to DISABLED, rewrites both
                        // flags as false and rethrows the same exception.
                        throw error
                    }
                }
                return Unit
            }
            2 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        CoroutineUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val channel = (captured as ReceiverHost).channel
                    this.invoked = true
                    val received = channel.awaitSignals(1, this)
                    // awaitSignals returns either COROUTINE_SUSPENDED or its value, and either one
                    // is passed on. After a resume, the delivered result becomes this lambda's
                    // result.
                    if (received != outcome) {
                        outcome = received
                    }
                }
                return outcome
            }
            3 -> {
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = null
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        CoroutineUtils.throwOnFailure(result)
                        outcome = Unit
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Three fresh holders are created for this one collection and shared with the
                    // collector.
                    val first = ObjectHolder()
                    val second = ObjectHolder()
                    val third = ObjectHolder()
                    val model = captured as TripleStateModel
                    val flow = model.store.flow
                    val collector = TripleCollector(first, second, third, model, 2)
                    this.invoked = true
                    StateStream.collectInto(flow, collector, this)
                    // The result of collectInto is not checked: the first run always reports
                    // suspension, and only a later resume returns Unit.
                    outcome = suspended
                }
                return outcome
            }
            4 -> {
                val suspended = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val target = captured as ResettableTarget
                    this.invoked = true
                    // TargetOps.execute runs on the captured target with a null second argument.
                    // Unit is returned once it completes, either here or after a resume.
                    if (TargetOps.execute(target, null, this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            5 -> {
                val suspended = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val offset = (captured as AnimatedPanel).offset as OffsetAnimatable
                    val target: Float = 0.0f
                    val spec = AnimationSpecs.spring(0.0f, 400.0f, 0.5f, 1)
                    this.invoked = true
                    // The panel offset is animated back to 0 with a spring spec. As in the other
                    // animation variants, Unit is returned directly when the animation finishes
                    // without suspending.
                    if (UiHelpers.animateTo(offset, target, spec, IndexedLambda(17), this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val animator = (captured as SwipeModel).animator
                    val target: Float = 0.0f
                    this.invoked = true
                    // Variants 6 and 7 make the same animateTo call to 0. They differ only in
                    // where the animator comes from: the SwipeModel here, the captured object
                    // itself in variant 7.
                    if (ActionConfig.animateTo(animator, target, null, null, this, 14) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                val suspended = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val animator = captured as ActionConfig
                    val target: Float = 0.0f
                    this.invoked = true
                    if (ActionConfig.animateTo(animator, target, null, null, this, 14) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            8 -> {
                var outcome: Any? = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        CoroutineUtils.throwOnFailure(result)
                        outcome = result
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val handle = (captured as ScopeOwner).handle
                    this.invoked = true
                    // As in variant 2, runScoped's result is passed straight through, so the
                    // task's return value becomes this lambda's result.
                    val scoped = CoroutineUtils.runScoped(HandleTaskLambda(handle, null, 15), this)
                    if (scoped != outcome) {
                        outcome = scoped
                    }
                }
                return outcome
            }
            9 -> {
                // captured is cast once up front because both the first run and the cleanup loop
                // need the pool.
                val pool = captured as SessionPool
                // The map reference is taken before the wait but iterated only after it, so the
                // loop sees the entries present once the wait is over.
                val sessions = pool.sessions
                val suspended = COROUTINE_SUSPENDED
                val invoked = this.invoked
                var failure: Throwable? = null
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    try {
                        CoroutineUtils.throwOnFailure(result)
                    } catch (error: Throwable) {
                        failure = error
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    try {
                        // Waits for the pool scope's job to finish. A join failure, or a failure
                        // delivered on resume, is held in failure rather than thrown at once.
                        val job = CoroutineUtils.jobOf(pool.scope)
                        this.invoked = true
                        if (job.join(this) == suspended) {
                            return suspended
                        }
                    } catch (error: Throwable) {
                        failure = error
                    }
                }
                // Sessions are released whether the wait ended normally or with an error.
                for (entry in sessions.entries) {
                    val session = entry.value as PooledSession
                    session.connection.close()
                    session.client.executor().shutdown()
                }
                // The saved failure is rethrown only after every session's connection is closed
                // and its executor shut down.
                if (failure != null) {
                    throw failure
                }
                return Unit
            }
            10 -> {
                val unit: Any = Unit
                val text = captured as SelectableText
                val suspended = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Without a snapshot or a selection handler the body returns Unit without
                    // suspending and leaves invoked false.
                    val snapshot = text.snapshot()
                    if (snapshot != null) {
                        val selected = snapshot.text as AnnotatedString
                        // The range is taken from the snapshot in its packed form and passed to
                        // the handler along with the selected text.
                        val range = (snapshot.range as PackedRange).packed
                        val handler = text.selectionHandler
                        if (handler != null) {
                            this.invoked = true
                            val handled = handler.handle(selected, range, this)
                            // Any non-suspended result from the handler is replaced by Unit, so
                            // this variant always ends in Unit or COROUTINE_SUSPENDED.
                            if ((if (handled != suspended) unit else handled) == suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return unit
            }
            11 -> {
                val unit: Any = Unit
                val suspended = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val worker = captured as ScopedWorker
                    this.invoked = true
                    val scoped = CoroutineUtils.runScoped(ScopedActionLambda(worker, null, 3), this)
                    // As in variant 10, any runScoped result other than COROUTINE_SUSPENDED is
                    // turned into Unit.
                    if ((if (scoped != suspended) unit else scoped) == suspended) {
                        return suspended
                    }
                }
                return unit
            }
            12 -> {
                val manager = captured as SelectionController
                val unit: Any = Unit
                val suspended = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    var cutText: AnnotatedString? = null
                    // Cutting happens only when the selection is not collapsed and the field is
                    // editable. Otherwise cutText stays null and nothing reaches the clipboard.
                    if (!PackedRange.isCollapsed(manager.currentValue().selection) && manager.isEditable()) {
                        // cutText keeps the selected text so that it can be placed on the
                        // clipboard after the field has been updated.
                        cutText = UiHelpers.selectedText(manager.currentValue())
                        val before = UiHelpers.textBeforeSelection(
                            manager.currentValue(),
                            manager.currentValue().text.content.length,
                        )
                        val after = UiHelpers.textAfterSelection(
                            manager.currentValue(),
                            manager.currentValue().text.content.length,
                        )
                        val builder = StyledTextBuilder(before)
                        builder.append(after)
                        val remaining = builder.build()
                        // The caret collapses at the old selection start: a selection starting at
                        // 6 and ending at 11 becomes a range packed as 6 to 6 in the new value.
                        val start = PackedRange.start(manager.currentValue().selection)
                        val newValue = SelectionController.createValue(
                            remaining,
                            RangePacker.pack(start, start),
                        )
                        // The new value is sent out through onValueChange; after that the handles
                        // are hidden and the text state is marked as changed.
                        manager.onValueChange.invoke(newValue)
                        manager.setHandleState(HandleState.None)
                        manager.textState.changed = true
                    }
                    if (cutText != null) {
                        val clipboard = manager.clipboard
                        if (clipboard != null) {
                            // The cut text is converted to a clip payload only when a clipboard is
                            // present. With no clipboard the text has still been removed from the
                            // field.
                            val payload = ClipConverters.toPayload(cutText)
                            this.invoked = true
                            (clipboard as PlatformClipboard).setClip(payload)
                            if (unit == suspended) {
                                return suspended
                            }
                        }
                    }
                }
                return unit
            }
            13 -> {
                val suspended = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Variant 13 and the final branch both just perform their captured step; their
                    // resume branch rethrows any failure and returns Unit.
                    val step = captured as DeferredStep
                    this.invoked = true
                    if (step.perform(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            14 -> {
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = null
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        CoroutineUtils.throwOnFailure(result)
                        outcome = Unit
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val model = captured as ListenerModel
                    this.invoked = true
                    val flag = FlagHolder()
                    // A fresh flag holder is created for this collection and handed to the
                    // collector. As in variant 3, the first run always reports suspension.
                    StateStream.collectInto(model.store.flow, RefCollector(flag, model, 2), this)
                    outcome = suspended
                }
                return outcome
            }
            15 -> {
                val suspended = COROUTINE_SUSPENDED
                var outcome: Any? = null
                val invoked = this.invoked
                if (invoked) {
                    if (invoked) {
                        CoroutineUtils.throwOnFailure(result)
                        outcome = Unit
                    } else {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    val holder = ObjectHolder()
                    val model = captured as StreamModel
                    val flow = model.store.flow
                    // Same pattern as variant 14, with a single ObjectHolder handed to the
                    // collector.
                    val collector = RefCollector(holder, model, 5)
                    this.invoked = true
                    StateStream.collectInto(flow, collector, this)
                    outcome = suspended
                }
                return outcome
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val invoked = this.invoked
                if (invoked) {
                    if (!invoked) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // Reached for variant 16 and for any other value not matched above; the
                    // captured SuspendStep is performed and Unit is returned once it completes.
                    val step = captured as SuspendStep
                    this.invoked = true
                    if (step.perform(this) == suspended) {
                        return suspended
                    }
                }
                return Unit
            }
        }
    }
}
