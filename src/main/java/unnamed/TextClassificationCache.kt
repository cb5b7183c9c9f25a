/*
 * Classifies a text range with the platform TextClassifier and keeps the latest result, along with
 * icons for its actions, in observable state. classify skips empty text and collapsed ranges, and
 * otherwise runs the classification as a scoped task on workContext. classifyAndStore reuses the
 * stored result when both text and range match. Otherwise it calls the classifier outside the lock
 * and then stores the new result under the lock.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.LocaleList
import android.view.textclassifier.TextClassification
import android.view.textclassifier.TextClassifier

class TextClassificationCache(owner: TaskContext, context: Context, widgetKind: WidgetKind, localeSource: AppLocaleList?) {
    val workContext: TaskContext = owner
    @JvmField
    val context: Context = context
    @JvmField
    val widgetKind: WidgetKind = widgetKind
    val localeSource: AppLocaleList? = localeSource
    val lock: ConnectionJob = ConnectionJob()
    /**
     * Holds the latest ClassificationResult, or null before any classification.
     */
    val lastResult: ComposeState = StateFactory.create(null)
    @JvmField
    var textClassifier: TextClassifier? = null
    val monitor: Any = Any()

    /**
     * Uses every locale from localeSource when one is given, and otherwise only the first current
     * default locale.
     */
    val localeList: LocaleList
        get() {
            val source = localeSource
            if (source != null) {
                val locales = source.locales.map { locale -> locale.platformLocale }.toTypedArray()
                return LocaleList(*locales)
            }
            return LocaleList(PlatformLocales.DEFAULT.current().locales[0].platformLocale)
        }

    suspend fun classifyAndStore(
        text: CharSequence,
        cacheKey: Long,
        textClassifier: TextClassifier
    ) {
        lock.lock()
        try {
            val value = lastResult.value as ClassificationResult?
            // Same text and range are already classified
            if (value != null && TextSpan.areEqual(cacheKey, value.range) && text == value.text) {
                return
            }
        } finally {
            lock.unlock(null)
        }
        // The lock is not held during classifyText, so two calls may both classify and the later
        // store wins.
        val result = buildResult(
            text,
            cacheKey,
            textClassifier.classifyText(
                TextClassification.Request.Builder(text, TextSpan.startOf(cacheKey), TextSpan.endOf(cacheKey))
                    .setDefaultLocales(localeList)
                    .build()
            )
        )
        lock.lock()
        try {
            lastResult.value = result
        } finally {
            lock.unlock(null)
        }
    }

    fun buildResult(
        text: CharSequence,
        cacheKey: Long,
        classification: TextClassification
    ): ClassificationResult {
        val size = classification.actions.size
        // Icons line up with actions by index, with null where an icon is hidden or absent; for
        // example, three actions where the second hides its icon give [icon0, null, icon2].
        val icons = ArrayList<Drawable?>(size)
        for (index in 0 until size) {
            val action = classification.actions[index]
            // Only the first action always shows its icon
            val shown = if (index != 0 && !action.shouldShowIcon()) null else action
            var drawable: Drawable? = null
            if (shown != null) {
                val icon = shown.icon
                if (icon != null) {
                    drawable = icon.loadDrawable(context)
                }
            }
            icons.add(drawable)
        }
        return ClassificationResult(
            text,
            cacheKey,
            classification,
            icons
        )
    }

    suspend fun classify(text: CharSequence, cacheKey: Long) {
        // Nothing is stored for empty text or a collapsed range, so the previous result stays.
        if (text.length == 0 || TextSpan.isCollapsed(cacheKey)) {
            return
        }
        val block = ClassifyTextBlock(cacheKey, null, this, text)
        CoroutineTools.withContext(workContext, ScopedTask(this, block, null, 3.toByte()))
    }
}
