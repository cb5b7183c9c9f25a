package unnamed;

/** Stands in for Compose runtime's Updater.set under the name the bottom-sheet copy uses. */
public final class NodeUpdater {
    public static void set(NodeSetter setter, UiComposer composer, Object value) {
        Updater.set(setter.setter, composer.composer, value);
    }
}
