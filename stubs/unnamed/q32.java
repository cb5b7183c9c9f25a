package unnamed;

/** Stands in for Compose runtime's Updater.set (r) and material3's OutlinedTextFieldDefaults.colors (f) under obfuscated names. */
public final class q32 {
    public static void r(uf setter, UiComposer composer, Object value) {
        Updater.set(setter.setter, composer.composer, value);
    }

    public static uf2 f(long focusedContainer, long unfocusedContainer, long cursor, long focusedBorder, long unfocusedBorder, UiComposer composer, int defaults) {
        return new uf2(ComposeBridges.textFieldColors(focusedContainer, unfocusedContainer, cursor, focusedBorder, unfocusedBorder, composer.composer, 0));
    }
}
