// Stands in for Material3's TypographyTokens (the text styles of the default Typography) under the names
// SerializerFactory kind 18 reads; hands on to the real tokens.
package unnamed;

public final class TypographyTokens {
    private static final androidx.compose.material3.tokens.TypographyTokens TOKENS = androidx.compose.material3.tokens.TypographyTokens.INSTANCE;
    public static final TextStyleSpec displayLarge = new TextStyleSpec(TOKENS.getDisplayLarge());
    public static final TextStyleSpec displayMedium = new TextStyleSpec(TOKENS.getDisplayMedium());
    public static final TextStyleSpec displaySmall = new TextStyleSpec(TOKENS.getDisplaySmall());
    public static final TextStyleSpec headlineLarge = new TextStyleSpec(TOKENS.getHeadlineLarge());
    public static final TextStyleSpec headlineMedium = new TextStyleSpec(TOKENS.getHeadlineMedium());
    public static final TextStyleSpec headlineSmall = new TextStyleSpec(TOKENS.getHeadlineSmall());
    public static final TextStyleSpec titleLarge = new TextStyleSpec(TOKENS.getTitleLarge());
    public static final TextStyleSpec titleMedium = new TextStyleSpec(TOKENS.getTitleMedium());
    public static final TextStyleSpec titleSmall = new TextStyleSpec(TOKENS.getTitleSmall());
    public static final TextStyleSpec bodyLarge = new TextStyleSpec(TOKENS.getBodyLarge());
    public static final TextStyleSpec bodyMedium = new TextStyleSpec(TOKENS.getBodyMedium());
    public static final TextStyleSpec bodySmall = new TextStyleSpec(TOKENS.getBodySmall());
    public static final TextStyleSpec labelLarge = new TextStyleSpec(TOKENS.getLabelLarge());
    public static final TextStyleSpec labelMedium = new TextStyleSpec(TOKENS.getLabelMedium());
    public static final TextStyleSpec labelSmall = new TextStyleSpec(TOKENS.getLabelSmall());

    private TypographyTokens() {
    }
}
