package unnamed;

import androidx.compose.ui.Modifier;

/** Stands in for Compose UI's Modifier under its obfuscated name: a real modifier seen through it (ModifierHandle). */
public class o91 extends ModifierHandle {
    public o91(Modifier modifier) {
        super(modifier);
    }

    public static o91 of(Modifier modifier) {
        return modifier instanceof o91 ? (o91) modifier : new o91(modifier);
    }
}
