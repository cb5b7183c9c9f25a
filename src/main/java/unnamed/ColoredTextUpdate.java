/*
 * Replays CommonHelpers.ColoredText for the recompose scope, using the text, color, modifier and
 * flags captured from the first call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of CommonHelpers.ColoredText: the same call again, with the signature it ran with. */
public final class ColoredTextUpdate implements Function2 {
    public final String text;
    public final long color;
    public final Combinable modifier;
    public final int changed;

    public ColoredTextUpdate(String text, long color, Combinable modifier, int changed) {
        this.text = text;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    /**
     * The incoming flags are ignored. The captured ones, with their lowest bit set, go through
     * updateChangedFlags.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        CommonHelpers.ColoredText(text, color, modifier, UiComposer.of(composer),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
