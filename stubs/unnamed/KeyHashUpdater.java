package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stands in for the inlined `Updater.set(compositeKeyHash, SetCompositeKeyHash)` of a node emission. */
public final class KeyHashUpdater {
    public static void update(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, hash);
    }

    /** The same for a node emission that holds the setter as a ComposeUiNode property setter and the composer wrapped. */
    public static void update(int hash, UiComposer composer, uf setter, UiComposer sameComposer) {
        Updater.set(setter.setter, composer.composer, hash);
    }
}
