package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A dialog's text input (ActionLambda kind 2 writes the typed text into the dialog state); the dialog itself is not
 * part of this program.
 */
public final class DialogCallbacks {
    public final Host viewModel;

    public DialogCallbacks(Host viewModel) {
        this.viewModel = viewModel;
    }

    /** What holds the dialog's state. */
    public static class Host {
        public final MutableStateFlow dialogState;

        public Host(MutableStateFlow dialogState) {
            this.dialogState = dialogState;
        }
    }
}
