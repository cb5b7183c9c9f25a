package unnamed;

import androidx.compose.ui.Modifier;

/** Stands in for Compose UI's Modifier under the name the bottom-sheet copy declares: a real modifier seen through it. */
public class UiModifier extends o91 {
    public UiModifier(Modifier modifier) {
        super(modifier);
    }

    public static UiModifier of(Modifier modifier) {
        return modifier instanceof UiModifier ? (UiModifier) modifier : new UiModifier(modifier);
    }
}
