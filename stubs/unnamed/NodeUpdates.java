package unnamed;

/** Stands in for Compose runtime's Updater.set of a node's composite key hash (inlined into every node emission). */
public final class NodeUpdates {
    public static void setCompositeKeyHash(int hash, UiComposer composer, NodeSetter setter, UiComposer sameComposer) {
        Updater.set(setter.setter, composer.composer, hash);
    }

    /** The key hash update of an inlined node emission, after its own inserting/changed check. */
    public static void applyKeyHash(int hash, UiComposer composer, int sameHash, NodeSetter setter) {
        composer.composer.updateRememberedValue(hash);
        composer.composer.apply(hash, setter.setter);
    }

    /** The end of an inlined Updater block; nothing is left to do. */
    public static void markInitialized(UiComposer composer) {
    }

    /** foundation's TextLayoutResult.getLineHeight(offset): the height of the line that holds the offset. */
    public static float lineHeightAt(androidx.compose.ui.text.TextLayoutResult result, int offset) {
        int line = result.getLineForOffset(offset);
        return result.getLineBottom(line) - result.getLineTop(line);
    }
}
