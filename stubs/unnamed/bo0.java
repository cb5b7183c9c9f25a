package unnamed;

/** Stands in for Compose UI's ComposeUiNode setters under their obfuscated names (j modifier, k locals, l measure policy, m key hash). */
public final class bo0 {
    public static final uf j = new uf(ComposeUtilsKt.setModifier);
    public static final uf k = new uf(ComposeUtilsKt.setCompositionLocalMap);
    public static final uf l = new uf(ComposeUtilsKt.setMeasurePolicy);
    public static final uf m = new uf(ComposeUtilsKt.setCompositeKeyHash);
}
