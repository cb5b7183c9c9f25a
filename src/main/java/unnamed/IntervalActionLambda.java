/*
 * Callback that saves a chosen refresh interval in hours and mirrors it into the view model's
 * settings state. invoke first writes "client.autoRefreshHours" to the preferences, then replaces
 * the settings flow value with a copy carrying the new hours.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;

/** The settings screen's «Каждые N ч» rows: the subscription refresh interval, in hours. */
public final class IntervalActionLambda extends Lambda implements Function0 {
    public final SettingsController controller;
    /**
     * The same value goes to both the preference and the state.
     */
    public final int hours;
    public final byte kind;

    public IntervalActionLambda(SettingsController controller, int hours, byte kind) {
        super(0);
        this.controller = controller;
        this.hours = hours;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        VpnViewModel vm = controller.viewModel;
        ((IteratorWrapper) vm.store.storage).putInt("client.autoRefreshHours", hours);
        MutableStateFlow settings = vm.settingsState;
        // Setting the flow value emits the new state to its collectors after the preference write,
        // so the stored and shown hours agree.
        settings.setValue(SettingsState.copy((SettingsState) settings.getValue(), false, false, false, null, null, false, false, hours,
                null, null, false, false, false, null, 134201343));
        return Unit.INSTANCE;
    }
}
