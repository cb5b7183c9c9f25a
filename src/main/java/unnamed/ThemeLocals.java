package unnamed;

/** The theme's CompositionLocals under the names CommonHelpers' badge (ColoredText) reads: the shapes and the typography. */
public final class ThemeLocals {
    public static final MetaKey shapes = ThemeKeys.SHAPES;
    public static final MetaKey typography = TypeScale.LOCAL;

    private ThemeLocals() {
    }
}
