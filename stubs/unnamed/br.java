package unnamed;

/** Stands in for Kotlin's throwIndexOverflow (P) under its obfuscated name. */
public final class br {
    public static void P() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
