package unnamed;

/** foundation's padding on the dialog copy's Combinable modifiers (BoxContentLambda). */
public final class ModifierExtensions {
    public static Combinable decorate(Combinable modifier, Spacing spacing) {
        return ModifierHandle.of(ComposeBridges.padding(modifier, spacing.dp));
    }
}
