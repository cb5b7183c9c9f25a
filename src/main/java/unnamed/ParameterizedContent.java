/*
 * Acts as a two-argument function: given a composer, it calls ItemComposables.item with the stored
 * source, content state, modifier, three slot lambdas, shape, four colors and elevation. The two
 * change-flag words saved at construction are passed back through updateChangedFlags on every
 * call.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of ItemComposables.item and replays them on each call to invoke.
 */
public final class ParameterizedContent implements Function2 {
    public final Function0 source;
    public final ContentState state;
    public final Combinable modifier;
    public final Function2 leadingContent;
    public final Function2 trailingContent;
    public final Function2 supportingContent;
    public final ItemShape shape;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final ElevationSpec elevation;
    /**
     * flags and flags1 are the caller's two changed words, kept so each replay passes them back as
     * item's last two arguments.
     */
    public final int flags;
    public final int flags1;

    /**
     * Values are stored as given, and the constructor's parameter order matches item's argument
     * order.
     */
    public ParameterizedContent(Function0 function, ContentState contentState, Combinable combinable, Function2 leading, Function2 trailing, Function2 supporting, ItemShape shape, long containerColor, long contentColor, long borderColor, long disabledColor, ElevationSpec elevationSpec, int changed, int changed1) {
        this.source = function;
        this.state = contentState;
        this.modifier = combinable;
        this.leadingContent = leading;
        this.trailingContent = trailing;
        this.supportingContent = supporting;
        this.shape = shape;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.elevation = elevationSpec;
        this.flags = changed;
        this.flags1 = changed1;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // UiComposer.of converts the raw argument; the changed argument is only checked to be an
        // Integer.
        UiComposer composer = UiComposer.of(composerArg);
        ((Integer) changed).getClass();
        // The first of the two flag words always has bit 0 set.
        ItemComposables.item(this.source, this.state, this.modifier, this.leadingContent, this.trailingContent, this.supportingContent, this.shape, this.containerColor, this.contentColor, this.borderColor, this.disabledColor, this.elevation, composer, NetworkUtils.updateChangedFlags(this.flags | 1), NetworkUtils.updateChangedFlags(this.flags1));
        return Unit.INSTANCE;
    }
}
