package unnamed;

/** Stands in for Compose runtime's Updater.set of a node's composite key hash (inlined into every node emission). */
public final class NodeUpdates {
    public static void setCompositeKeyHash(int hash, UiComposer composer, NodeSetter setter, UiComposer sameComposer) {
        Updater.set(setter.setter, composer.composer, hash);
    }

    /** The key hash update of an inlined node emission, after its own inserting/changed check. */
    public static void applyKeyHash(int hash, UiComposer composer, int sameHash, Setter setter) {
        composer.composer.updateRememberedValue(hash);
        composer.composer.apply(hash, setter.setter);
    }
}
