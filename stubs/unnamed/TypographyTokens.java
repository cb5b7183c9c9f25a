// Stands in for Material3's TypographyTokens (the text styles of the default Typography) under the names
// SerializerFactory kind 18 reads; hands on to the real tokens.
package unnamed;

public final class TypographyTokens {
    private static final androidx.compose.material3.tokens.TypographyTokens TOKENS = androidx.compose.material3.tokens.TypographyTokens.INSTANCE;
    public static final mi2 displayLarge = new mi2(TOKENS.getDisplayLarge());
    public static final mi2 displayMedium = new mi2(TOKENS.getDisplayMedium());
    public static final mi2 displaySmall = new mi2(TOKENS.getDisplaySmall());
    public static final mi2 headlineLarge = new mi2(TOKENS.getHeadlineLarge());
    public static final mi2 headlineMedium = new mi2(TOKENS.getHeadlineMedium());
    public static final mi2 headlineSmall = new mi2(TOKENS.getHeadlineSmall());
    public static final mi2 titleLarge = new mi2(TOKENS.getTitleLarge());
    public static final mi2 titleMedium = new mi2(TOKENS.getTitleMedium());
    public static final mi2 titleSmall = new mi2(TOKENS.getTitleSmall());
    public static final mi2 bodyLarge = new mi2(TOKENS.getBodyLarge());
    public static final mi2 bodyMedium = new mi2(TOKENS.getBodyMedium());
    public static final mi2 bodySmall = new mi2(TOKENS.getBodySmall());
    public static final mi2 labelLarge = new mi2(TOKENS.getLabelLarge());
    public static final mi2 labelMedium = new mi2(TOKENS.getLabelMedium());
    public static final mi2 labelSmall = new mi2(TOKENS.getLabelSmall());

    private TypographyTokens() {
    }
}
