package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stands in for the inlined `Updater.set(compositeKeyHash, SetCompositeKeyHash)` of a node emission. */
public final class KeyHashUpdater {
    public static void update(int hash, Composer composer, Function2 setter, Composer sameComposer) {
        Updater.set(setter, composer, hash);
    }
}
