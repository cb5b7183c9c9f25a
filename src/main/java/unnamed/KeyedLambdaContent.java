/*
 * Acts as a two-argument function a composer can call repeatedly with the five stored values. The
 * changed argument is only checked to be an Integer, and the flags passed on are always
 * updateChangedFlags(1).
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of KeyedComposables.content and replays them on each call.
 */
public final class KeyedLambdaContent implements Function2 {
    public final String label;
    public final Combinable modifier;
    public final ContentStyle shape;
    public final long color;
    public final ActionConfig onClick;

    public KeyedLambdaContent(String label, Combinable modifier, ContentStyle shape, long color, ActionConfig onClick, int i) {
        this.label = label;
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // UiComposer.of converts the raw first argument before the call.
        UiComposer composer = UiComposer.of(composerArg);
        ((Integer) changed).getClass();
        KeyedComposables.content(this.label, this.modifier, this.shape, this.color, this.onClick, composer, NetworkUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
