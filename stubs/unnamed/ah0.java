package unnamed;

import androidx.compose.runtime.Composer;

/** Stands in for Compose runtime's Composer under its other obfuscated name (same method names as ah; see UiComposer). */
public class ah0 extends ah {
    protected ah0(Composer composer) {
        super(composer);
    }

    public static ah0 of(Object composer) {
        return composer instanceof ah0 ? (ah0) composer : new ah0(UiComposer.real(composer));
    }

    @Override
    public ah0 a0(int key) {
        startRestartGroup(key);
        return this;
    }
}
