/*
 * Modifier-chain element that can be joined with other elements into CombinedElement pairs. Empty
 * elements are dropped when joining. An element can also fold over its contents with process and
 * answer matches for an ActionConfig.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Combinable extends androidx.compose.ui.Modifier {
    default Combinable combine(Combinable combinable) {
        // Joining with the empty element returns this unchanged, so no pair is allocated.
        if (combinable == EmptyCombinable.INSTANCE) {
            return this;
        }
        return new CombinedElement(this, combinable);
    }

    Object process(Function2 function2, Object obj);

    /** Compose UI's Modifier.then, as a Combinable. */
    @Override
    default Combinable then(androidx.compose.ui.Modifier other) {
        // A plain Compose Modifier is wrapped through ModifierHandle.of before pairing. The
        // Companion (empty) modifier leaves this as is.
        return other == androidx.compose.ui.Modifier.Companion ? this : new CombinedElement(this, ModifierHandle.of(other));
    }

    /** The code's other name for combine (Compose UI's Modifier.then). */
    default Combinable combineWith(Combinable combinable) {
        return combine(combinable);
    }

    boolean matches(ActionConfig actionConfig);
}
