package unnamed;

import androidx.compose.ui.Modifier;

/** Stands in for Compose UI's Modifier under the name the code declares: a real modifier seen through it (ModifierHandle). */
public class UiModifier extends ModifierHandle {
    public UiModifier(Modifier modifier) {
        super(modifier);
    }

    public static UiModifier of(Modifier modifier) {
        return modifier instanceof UiModifier ? (UiModifier) modifier : new UiModifier(modifier);
    }
}
