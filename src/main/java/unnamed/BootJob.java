package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * StartupReceiver's work after BOOT_COMPLETED / MY_PACKAGE_REPLACED (off the main thread): copies the boot setting
 * into device-protected storage, asks AutoConnectManager for a "boot" auto-connect, then finishes the broadcast.
 */
public final class BootJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final Intent intent;
    public final BroadcastReceiver.PendingResult pendingResult;

    public BootJob(Context context, Intent intent, BroadcastReceiver.PendingResult pendingResult,
            Continuation<Object> completion) {
        super(2, completion);
        this.context = context;
        this.intent = intent;
        this.pendingResult = pendingResult;
    }

    @Override
    public Continuation<Object> m(Continuation<Object> completion, Object value) {
        return new BootJob(context, intent, pendingResult, completion);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke(Object scope, Object completion) {
        return ((BootJob) m((Continuation<Object>) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            AutoConnectManager.syncBootOptIn(context);
            boolean requested = AutoConnectManager.tryAutoConnect(context, "boot", () -> Boolean.TRUE);
            // Refusals by the settings store no message (the others do): the log says why nothing started.
            if (!requested && !AutoConnectManager.isAutoConnectAllowed(AutoConnectManager.createSettings(context), "boot")) {
                AppLogger.log(LogLevel.Info, "Автоподключение после загрузки не запрошено: оно выключено в настройках,"
                        + " не выбран сервер или не принято уведомление о конфиденциальности.");
            }
        } catch (Exception e) {
            AppLogger.log(LogLevel.Warn, "Автоподключение после загрузки не удалось: " + e.getMessage());
        } finally {
            // The broadcast stays alive until this point (goAsync in StartupReceiver).
            pendingResult.finish();
        }
        return Unit.INSTANCE;
    }
}
