package unnamed;

/** Stands in for Kotlin's throwIndexOverflow (P) and the theme's typography lookup (H, MaterialTheme.typography style) under obfuscated names. */
public final class br {
    public static void P() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }

    public static TypeScale H(UiComposer composer) {
        return (TypeScale) composer.consume(TypeScale.LOCAL);
    }
}
