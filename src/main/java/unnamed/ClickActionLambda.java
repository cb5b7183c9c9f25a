package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * ScreenLambda's device-card clicks: kind 21 resets the device id, 22 opens the system VPN settings (the bodies are
 * ControlActionLambda's kinds 21/22 on the same controller).
 */
public final class ClickActionLambda extends FunctionReferenceImpl implements Function0 {
    public final byte kind;

    public ClickActionLambda(SettingsController controller, byte kind) {
        super(0, controller, SettingsController.class, kind != 22 ? "onResetHwid" : "onOpenKillSwitch",
                kind != 22 ? "onResetHwid()V" : "onOpenKillSwitch()V", 0);
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ControlActionLambda((SettingsController) receiver, kind).invoke();
    }
}
