// Stands in for Material3's TypographyTokens (the text styles of the default Typography) under the names
// SerializerFactory kind 18 reads; hands on to the real tokens.
package unnamed;

import androidx.compose.ui.text.TextStyle;

public final class TypographyTokens {
    private static final androidx.compose.material3.tokens.TypographyTokens TOKENS = androidx.compose.material3.tokens.TypographyTokens.INSTANCE;
    public static final TextStyle displayLarge = TOKENS.getDisplayLarge();
    public static final TextStyle displayMedium = TOKENS.getDisplayMedium();
    public static final TextStyle displaySmall = TOKENS.getDisplaySmall();
    public static final TextStyle headlineLarge = TOKENS.getHeadlineLarge();
    public static final TextStyle headlineMedium = TOKENS.getHeadlineMedium();
    public static final TextStyle headlineSmall = TOKENS.getHeadlineSmall();
    public static final TextStyle titleLarge = TOKENS.getTitleLarge();
    public static final TextStyle titleMedium = TOKENS.getTitleMedium();
    public static final TextStyle titleSmall = TOKENS.getTitleSmall();
    public static final TextStyle bodyLarge = TOKENS.getBodyLarge();
    public static final TextStyle bodyMedium = TOKENS.getBodyMedium();
    public static final TextStyle bodySmall = TOKENS.getBodySmall();
    public static final TextStyle labelLarge = TOKENS.getLabelLarge();
    public static final TextStyle labelMedium = TOKENS.getLabelMedium();
    public static final TextStyle labelSmall = TOKENS.getLabelSmall();

    private TypographyTokens() {
    }
}
