package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** One of the app's icons (AppIcons). */
open class IconVector(@JvmField val image: ImageVector)

/** An icon of the settings and routing screens' buttons (AppIcons.updateIcon, AppIcons.refresh). */
class ButtonIcon(image: ImageVector) : IconVector(image)
