/*
 * Builds the Box alignment modifier on the empty Modifier with the given Alignment and passes it
 * to the ModifierHandle constructor.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** foundation's BoxScope.align(alignment) modifier as a Combinable. */
public final class AlignmentModifier extends ModifierHandle {
    public AlignmentModifier(Alignment alignment) {
        super(BoxScopeInstance.INSTANCE.align(Modifier.Companion, alignment));
    }
}
