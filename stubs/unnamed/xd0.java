package unnamed;

import androidx.compose.ui.focus.FocusManager;

/** Stands in for Compose UI's FocusManager under its obfuscated name. */
public final class xd0 {
    public final FocusManager focusManager;

    public xd0(FocusManager focusManager) {
        this.focusManager = focusManager;
    }

    public void clearFocus(boolean force) {
        focusManager.clearFocus(force);
    }
}
