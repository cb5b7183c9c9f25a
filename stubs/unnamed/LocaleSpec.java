// Stands in for Compose UI's text Locale (androidx.compose.ui.text.intl.Locale): the platform locale it holds.
package unnamed;

import java.util.Locale;

public final class LocaleSpec {
    public final Locale locale;

    public LocaleSpec(Locale locale) {
        this.locale = locale;
    }
}
