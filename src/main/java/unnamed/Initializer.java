package unnamed;

import android.content.Intent;
import android.net.VpnService;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import ru.sybetec.vpn.android.MainActivity;

/**
 * MainActivity's merged lambdas, by kind: 6 makes its VpnViewModel (by viewModels(), from the activity's
 * ViewModelStore); 5 is the view model's connector: asks for the VPN consent through the activity's result launcher
 * when the system needs it, else connects at once.
 */
public final class Initializer implements Function0<Object>, ServiceConnector {
    private final MainActivity activity;
    public final byte kind;

    public Initializer(MainActivity activity, byte kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 6) {
            return new ViewModelProvider(activity).get(VpnViewModel.class);
        }
        connect();
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public void connect() {
        Intent consent = VpnService.prepare(activity);
        if (consent != null) {
            activity.resultLauncher.launch(consent);
        } else {
            activity.getViewModel().connect();
        }
    }
}
