// Stands in for Compose text's platform locale source (LocaleList.current) and LocaleList's `localeList` under the
// name `locales`, as TextClassificationCache (a copy of Compose foundation's PlatformSelectionBehaviorsImpl) calls them.
package unnamed

import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList

object PlatformLocales {
    @JvmField
    val DEFAULT: PlatformLocales = this

    fun current(): LocaleList = LocaleList.current
}

val LocaleList.locales: List<Locale>
    get() = localeList
