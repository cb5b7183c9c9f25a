package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * MainActivity's contract for the VPN consent: the input is the consent intent from VpnService.prepare; the result is
 * the activity when the user agreed (RESULT_OK), else null.
 */
public final class LauncherContract extends ActivityResultContract<Object, Object> {
    private final Activity activity;

    public LauncherContract(Activity activity) {
        this.activity = activity;
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return (Intent) input;
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        return resultCode == Activity.RESULT_OK ? activity : null;
    }
}
