/*
 * Click callback for one routing-mode row: invoke saves the chosen mode through the view model's
 * tryChange and, only when that succeeds, updates the routing form and saves the profile.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function0;

/** The routing screen's mode rows: choosing [mode] stores it in the user's policy and shows it. */
public final class RoutingRuleAction extends Lambda implements Function0 {
    public final RoutingMode mode;
    public final SettingsActions actions;
    public final MutableState advancedExpanded;
    public final byte kind;

    public RoutingRuleAction(RoutingMode mode, SettingsActions actions, MutableState advancedExpanded, byte kind) {
        super(0);
        this.mode = mode;
        this.actions = actions;
        this.advancedExpanded = advancedExpanded;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        VpnViewModel vm = actions.viewModel;
        // When tryChange refuses, invoke returns without touching the form, so the screen keeps
        // showing the previous mode.
        if (vm.tryChange(() -> {
            ActionChecksKt.saveRoutingMode(vm, mode);
            return Unit.INSTANCE;
        })) {
            MutableStateFlow form = vm.getRoutingState();
            // Replaces the form state with a copy of its current value that carries the new mode,
            // so the mode row shows the choice.
            form.setValue(RoutingState.copy((RoutingState) form.getValue(), mode, null, null, null, null, null, null, null, null, null,
                    null, false, false, false, false, null, false, null, false, 2097149));
            VpnViewModel.saveProfile(vm, null, 1);
        }
        return Unit.INSTANCE;
    }
}
