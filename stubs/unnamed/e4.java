package unnamed;

/** Stands in for material3's LocalShapes under its obfuscated name (a local of b4). */
public final class e4 {
    public static final MetaKey b = new MetaKey(androidx.compose.runtime.CompositionLocalKt.staticCompositionLocalOf(() -> b4.DEFAULT));
}
