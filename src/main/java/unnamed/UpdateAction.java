package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** The settings screen's «Проверить обновления»: ControlActionLambda kind 0 on the same controller. */
public final class UpdateAction extends Lambda implements Function0 {
    public final ScreenState state;
    public final SettingsController controller;
    public final byte kind;

    public UpdateAction(ScreenState state, SettingsController controller, byte kind) {
        super(0);
        this.state = state;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ControlActionLambda(controller, (byte) 0).invoke();
    }
}
