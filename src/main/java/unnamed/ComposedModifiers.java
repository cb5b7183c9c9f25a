package unnamed;

import androidx.compose.ui.ComposedModifierKt;

/** Compose UI's modifier materialization on the code's Combinable modifiers. */
public final class ComposedModifiers {
    public static Combinable materialize(UiComposer composer, Combinable modifier) {
        return ModifierHandle.of(ComposedModifierKt.materializeModifier(composer.composer, modifier));
    }
}
