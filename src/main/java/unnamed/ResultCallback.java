package unnamed;

import androidx.activity.result.ActivityResultCallback;

import ru.sybetec.vpn.android.MainActivity;

/** A merged activity-result callback; kind 20 connects once the VPN consent was given (LauncherContract's result). */
public final class ResultCallback implements ActivityResultCallback<Object> {
    public final byte kind;

    public ResultCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (result instanceof MainActivity) {
            ((MainActivity) result).getViewModel().connect();
        }
    }
}
