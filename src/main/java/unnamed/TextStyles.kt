package unnamed

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle

/** The settings screen's text styles (title, hint, value), read through ThemeKeys. */
class TextStyles(
    @JvmField val titleStyle: TextStyle,
    @JvmField val hintStyle: TextStyle,
    @JvmField val valueStyle: TextStyle,
) {
    companion object {
        @JvmField
        val DEFAULT: TextStyles = Typography().let { TextStyles(it.titleMedium, it.bodySmall, it.bodyLarge) }
    }
}

/** The shapes the settings screen reads through ThemeKeys. */
class ShapeSet(@JvmField val fieldShape: Shape) {
    /** The small shape (CommonHelpers' badge): the same shape. */
    @JvmField
    val small: Shape = fieldShape

    companion object {
        @JvmField
        val DEFAULT: ShapeSet = ShapeSet(androidx.compose.foundation.shape.RoundedCornerShape(12))
    }
}

/** The CompositionLocals of the settings screen's styles. */
object ThemeKeys {
    @JvmField
    val TYPOGRAPHY: MetaKey = MetaKey(androidx.compose.runtime.staticCompositionLocalOf { TextStyles.DEFAULT })

    @JvmField
    val SHAPES: MetaKey = MetaKey(androidx.compose.runtime.staticCompositionLocalOf { ShapeSet.DEFAULT })

    @JvmStatic
    fun typography(composer: UiComposer): TextStyles = composer.consume(TYPOGRAPHY) as TextStyles
}
