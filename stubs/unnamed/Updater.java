package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** Stands in for Compose runtime's Updater.set (inlined into every node emission): sets a node property when new or changed. */
public final class Updater {
    public static void set(Function2 setter, Composer composer, Object value) {
        value = ComponentScope.unwrap(value);
        if (composer.getInserting() || !java.util.Objects.equals(composer.rememberedValue(), value)) {
            composer.updateRememberedValue(value);
            composer.apply(value, setter);
        }
    }

    /** The end of an inlined set block; nothing is left to do. */
    public static void finishUpdate(Composer composer) {
    }

    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        set(setter.setter, composer.composer, value);
    }
}
