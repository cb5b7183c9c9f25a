package unnamed;

/**
 * Captures the arguments of ItemComposables.item and replays them on each call to e.
 */
public final class ParameterizedContent implements eg0 {
    public final pf0 source;
    public final ContentState state;
    public final Combinable modifier;
    public final eg0 leadingContent;
    public final eg0 trailingContent;
    public final eg0 supportingContent;
    public final ItemShape shape;
    public final long containerColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final ElevationSpec elevation;
    public final int minWidth;
    public final int minHeight;

    public ParameterizedContent(pf0 function, ContentState contentState, Combinable combinable, eg0 function2, eg0 function22, eg0 function23, ItemShape shape, long deviceId, long subInstanceId, long mergedMask, long value, ElevationSpec elevationSpec, int i, int i2) {
        this.source = function;
        this.state = contentState;
        this.modifier = combinable;
        this.leadingContent = function2;
        this.trailingContent = function22;
        this.supportingContent = function23;
        this.shape = shape;
        this.containerColor = deviceId;
        this.contentColor = subInstanceId;
        this.borderColor = mergedMask;
        this.disabledColor = value;
        this.elevation = elevationSpec;
        this.minWidth = i;
        this.minHeight = i2;
    }

    @Override
    public final Object e(Object obj, Object obj2) {
        UiComposer composer = UiComposer.of(obj);
        ((Integer) obj2).getClass();
        // minWidth and minHeight are passed as the two flag words, not as sizes. The first always
        // has bit 0 set.
        ItemComposables.item(this.source, this.state, this.modifier, this.leadingContent, this.trailingContent, this.supportingContent, this.shape, this.containerColor, this.contentColor, this.borderColor, this.disabledColor, this.elevation, composer, NetworkUtils.updateChangedFlags(this.minWidth | 1), NetworkUtils.updateChangedFlags(this.minHeight));
        return xp2.a;
    }
}
