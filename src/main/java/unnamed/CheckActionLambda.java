/*
 * Runs the routing screen's check. It clears focus, asks the view model which route the typed
 * domain resolves to, and writes the answer back into the routing state flow as a copy of the
 * current state.
 */
package unnamed;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;

/** The routing screen's «Проверить»: closes the keyboard and shows which route the typed domain takes. */
public final class CheckActionLambda extends Lambda implements Function0 {
    public final FocusManager focusManager;
    public final SettingsActions actions;
    public final byte kind;

    public CheckActionLambda(FocusManager focusManager, SettingsActions actions, byte kind) {
        super(0);
        this.focusManager = focusManager;
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        focusManager.clearFocus(false);
        VpnViewModel vm = actions.viewModel;
        MutableStateFlow form = vm.getRoutingState();
        RoutingState current = (RoutingState) form.getValue();
        // 2097143 is 0x1FFFF7: each of the low 21 bits is set except the one worth 8, which
        // matches the fourth argument, the resolved route. The other positions carry null or false
        // under set bits.
        form.setValue(RoutingState.copy(current, null, null, vm.resolveDomainRoute(current.checkDomain), null, null, null, null, null,
                null, null, null, false, false, false, false, null, false, null, false, 2097143));
        return Unit.INSTANCE;
    }
}
