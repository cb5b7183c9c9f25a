package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.sybetec.vpn.android.vpn.UnlockStartupService;

/** UnlockStartupService's receiver for ACTION_USER_UNLOCKED: once the user unlocks, the service starts its task. */
public final class UnlockReceiver extends BroadcastReceiver {
    public final UnlockStartupService service;

    public UnlockReceiver(UnlockStartupService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_UNLOCKED.equals(intent.getAction())) {
            service.startIfUnlocked();
        }
    }
}
